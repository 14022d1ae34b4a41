package name.zuy.android.ads;

import android.content.Context;
import android.util.AttributeSet;

import name.zuy.android.lw.ripplespackvi.R;

public class PreferenceAdScreen_RipplesPackI extends PreferenceAdScreen {

	public PreferenceAdScreen_RipplesPackI(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setInfo(Context context) {
		// Called from the base constructor; onPreferenceClick appends this package name to the
		// store prefix when clicked.
		packageName = "com.example.android.lw.ripplespacki";
		title = context.getString(R.string.more_apps_ripples_pack_i);
		icon = context.getResources().getDrawable(
				R.drawable.ic_app_ripples_pack_i);
	}

}
