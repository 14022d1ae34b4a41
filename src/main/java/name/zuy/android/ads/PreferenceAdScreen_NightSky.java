/*
 * Preference entry pointing at the night sky package, using this app's resources for its title and
 * icon.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_NightSky extends PreferenceAdScreen {

	public PreferenceAdScreen_NightSky(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Runs inside the PreferenceAdScreen constructor, before onCreateView reads title and
		// icon.
		packageName = "com.example.android.lw.nightsky";
		title = context.getString(R.string.more_apps_night_sky);
		icon = context
				.getResources().getDrawable(R.drawable.ic_app_night_sky);
	}

}
