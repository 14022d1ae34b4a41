/*
 * Preference entry fixed to the witch house package, with its title and icon read from this app's
 * resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_WitchHouse extends PreferenceAdScreen {

	public PreferenceAdScreen_WitchHouse(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Runs inside the base constructor, ahead of onCreateView reading the title and icon.
		packageName = "com.example.android.lw.witchhouse";
		title = context.getString(R.string.more_apps_witch_house);
		icon = context
				.getResources().getDrawable(R.drawable.ic_app_witch_house);
	}

}
