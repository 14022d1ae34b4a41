/*
 * Ad view preset to the ripples pack VII package, with its title and icon loaded from this app's
 * resources.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class AppAdView_RipplesPackVII extends AppAdView {

	public AppAdView_RipplesPackVII(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Invoked by the AppAdView constructor ahead of bindViews; packageName here becomes the
		// store link suffix and the event label on click.
		packageName = "com.example.android.lw.ripplespackvii";
		title = context.getString(R.string.more_apps_ripples_pack_vii);
		icon = context.getResources().getDrawable(
				R.drawable.ic_app_ripples_pack_vii);
	}

}
