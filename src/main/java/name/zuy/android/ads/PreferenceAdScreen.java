/*
 * Preference entry showing an app's title and optional icon that, when clicked, opens the app's
 * Play Store page and records a screen view and an event on the shared APP_TRACKER. Subclasses
 * choose the app by overriding setInfo, which the attribute-set constructor calls; the argument
 * constructor uses setData instead. The row's view is built in onCreateView from the field values
 * current at that moment. The click result reports whether the store was opened.
 */
package name.zuy.android.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import name.zuy.android.lw.ripplespackvi.R;

/**
 * A preference showing an app's icon and title that opens the app's Play
 * Store page when clicked.
 * 
 */
public class PreferenceAdScreen extends Preference implements
		Preference.OnPreferenceClickListener {

	protected Drawable icon = null;
	protected String title = "";
	protected String packageName = "";

	public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

	public PreferenceAdScreen(Context context) {
		super(context);
		setOnPreferenceClickListener(this);
		setInfo(context);
	}

	public PreferenceAdScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreferenceClickListener(this);
		setInfo(context);
	}

	public PreferenceAdScreen(Context context, String title, String packageName,
			Drawable icon) {
		super(context);
		setOnPreferenceClickListener(this);
		setData(title, packageName, icon);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The base view is created but not used; the returned row comes only from
		// preference_ad_screen, inflated without a parent.
		super.onCreateView(parent);

		View v = li.inflate(R.layout.preference_ad_screen, null);

		TextView titleText = (TextView) v.findViewById(R.id.title);
		titleText.setText(title);

		if (icon != null) {
			ImageView iconView = (ImageView) v.findViewById(R.id.icon);
			iconView.setImageDrawable(icon);
		}

		return v;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Stays true only when the store intent was started; an empty package name or
		// ActivityNotFoundException turns it false, so a click on an unset entry reports as
		// unhandled.
		boolean pass = true;
		if (!packageName.equals("")) {
			// Launch Android Play Store
			try {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse(storeUrlPrefix + packageName));
				getContext().startActivity(goToMarket);

				Tracker t = Analytics
						.getInstance().getTracker(TrackerType.APP_TRACKER);
				t.send(new HitBuilders.ScreenViewBuilder().build());
				// Category is the hosting app's package and the label is the advertised one; the
				// action differs from AppAdView's, which lets the two entry points be told apart
				// in reports.
				t.send(new HitBuilders.EventBuilder().setCategory(getContext().getPackageName())
						.setAction("ADS_OPEN_STORE_PREF").setLabel(packageName).build());
				
			} catch (ActivityNotFoundException anfe) {
				pass = false;
			}
		} else {
			pass = false;
		}

		return pass;
	}

	protected void setInfo(Context context) {
		title = "";
		packageName = "";
		icon = null;
	}

	protected void setData(String title, String packageName, Drawable icon) {
		this.title = title;
		this.packageName = packageName;
		this.icon = icon;
	}

}
