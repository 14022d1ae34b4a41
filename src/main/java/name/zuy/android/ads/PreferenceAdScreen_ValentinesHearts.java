/*
 * Preference entry pointing at the valentines hearts package, using this app's resources for title
 * and icon.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_ValentinesHearts extends PreferenceAdScreen {

	public PreferenceAdScreen_ValentinesHearts(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Assigned in the base constructor, so a click opens this package's store page and logs it
		// as the event label.
		packageName = "com.example.android.lw.valentineshearts";
		title = context.getString(R.string.more_apps_valentines_hearts);
		icon = context.getResources().getDrawable(
				R.drawable.ic_app_valentines_hearts);
	}

}
