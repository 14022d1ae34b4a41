/*
 * Ad view preset to the night sky package, with its title and icon taken from this app's string
 * and drawable resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class AppAdView_NightSky extends AppAdView {

	public AppAdView_NightSky(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Runs from the AppAdView constructor before bindViews, so these values are already in
		// place when the layout is filled.
		packageName = "com.example.android.lw.nightsky";
		title = context.getString(R.string.more_apps_night_sky);
		icon = context.getResources().getDrawable(R.drawable.ic_app_night_sky);
	}

}
