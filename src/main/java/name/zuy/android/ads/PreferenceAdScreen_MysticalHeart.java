/*
 * Preference entry fixed to the mystical heart package, with title string and icon drawable loaded
 * from resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_MysticalHeart extends PreferenceAdScreen {

	public PreferenceAdScreen_MysticalHeart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Filled in by the base constructor; the package name becomes the store link suffix and
		// the analytics event label.
		packageName = "com.example.android.lw.mysticalheart";
		title = context.getString(R.string.more_apps_mystical_heart);
		icon = context
				.getResources().getDrawable(R.drawable.ic_app_mystical_heart);
	}

}
