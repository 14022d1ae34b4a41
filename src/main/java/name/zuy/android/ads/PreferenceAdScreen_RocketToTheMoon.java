/*
 * Preference entry fixed to the rocket to the moon package, with title and icon loaded from
 * resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_RocketToTheMoon extends PreferenceAdScreen {

	public PreferenceAdScreen_RocketToTheMoon(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Called from the PreferenceAdScreen constructor; these fields feed both the row view and
		// the click handler.
		packageName = "com.example.android.lw.rockettothemoon";
		title = context.getString(R.string.more_apps_rocket_to_the_moon);
		icon = context
				.getResources().getDrawable(R.drawable.ic_app_rocket_to_the_moon);
	}

}
