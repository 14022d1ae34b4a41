/*
 * Preference entry bound to the ripples pack II package, with title and icon drawn from this app's
 * resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_RipplesPackII extends PreferenceAdScreen {

	public PreferenceAdScreen_RipplesPackII(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Assigned while the PreferenceAdScreen constructor runs, so onCreateView later shows this
		// title and icon.
		packageName = "com.example.android.lw.ripplespackii";
		title = context.getString(R.string.more_apps_ripples_pack_ii);
		icon = context.getResources().getDrawable(
				R.drawable.ic_app_ripples_pack_ii);
	}

}
