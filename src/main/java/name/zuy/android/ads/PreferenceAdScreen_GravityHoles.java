/*
 * Preference entry fixed to the gravity holes package, with title and icon read from this app's
 * resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_GravityHoles extends PreferenceAdScreen {

	public PreferenceAdScreen_GravityHoles(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Called from the PreferenceAdScreen constructor; onCreateView and onPreferenceClick read
		// these values later.
		packageName = "com.example.android.lw.gravityholes";
		title = context.getString(R.string.more_apps_gravity_holes);
		icon = context
				.getResources().getDrawable(
						R.drawable.ic_app_gravity_holes);
	}

}
