/*
 * Clickable row that shows an app's title and optional icon and, when tapped, opens that app's
 * Play Store page and logs the visit through the shared Analytics tracker. Each constructor first
 * fills title, packageName and icon, either from setInfo (which subclasses override with fixed
 * values) or from setData. Then bindViews inflates the layout and copies those fields into it, so
 * the fields must be set before bindViews runs.
 */
package name.zuy.android.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import name.zuy.android.lw.ripplespackvi.R;

/**
 * A linear layout showing an app's icon and title that opens the app's Play
 * Store page when clicked.
 * 
 */
public class AppAdView extends LinearLayout implements
		View.OnClickListener {

	protected Drawable icon = null;
	protected String title = "";
	protected String packageName = "";

	public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

	public AppAdView(Context context) {
		super(context);
		setOnClickListener(this);
		// setInfo runs here, before any subclass constructor body, so an override can rely only on
		// the context argument; it must come before bindViews, which reads title and icon.
		setInfo(context);
		bindViews();
	}

	public AppAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		setInfo(context);
		bindViews();
	}

	public AppAdView(Context context, String title, String packageName,
			Drawable icon) {
		super(context);
		setOnClickListener(this);
		setData(title, packageName, icon);
		bindViews();
	}

	protected void bindViews() {
		View.inflate(getContext(), R.layout.app_ad_view, this);

		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText(title);

		// A null icon leaves the layout's image view untouched.
		if (icon != null) {
			ImageView iconView = (ImageView) findViewById(R.id.icon);
			iconView.setImageDrawable(icon);
		}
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

	@Override
	public void onClick(View v) {
		// An empty package name, the base default, makes a click do nothing.
		if (!packageName.equals("")) {
			// Launch Android Play Store
			try {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse(storeUrlPrefix + packageName));
				// If no activity handles the view intent, ActivityNotFoundException is caught
				// below and neither analytics hit is sent.
				getContext().startActivity(goToMarket);

				Tracker t = Analytics
						.getInstance().getTracker(TrackerType.APP_TRACKER);
				t.send(new HitBuilders.ScreenViewBuilder().build());
				t.send(new HitBuilders.EventBuilder().setCategory(getContext().getPackageName())
						.setAction("ADS_OPEN_STORE_VIEW").setLabel(packageName).build());

			} catch (ActivityNotFoundException anfe) {
			}
		}
	}

}
