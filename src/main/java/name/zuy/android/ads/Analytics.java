package name.zuy.android.ads;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * This is a subclass of {@link Application} used to provide shared objects for
 * this app, such as the analytics trackers.
 */
public class Analytics extends Application {

	/**
	 * Set only in onCreate, so getInstance() returns null before the application object is
	 * created.
	 */
	private static Analytics instance;
	HashMap<TrackerType, Tracker> trackers = null;

	public Analytics() {
		trackers = new HashMap<TrackerType, Tracker>();

		// Preload the AsyncTask class
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable t) {
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static Analytics getInstance() {
		return instance;
	}

	/**
	 * Synchronized so two threads asking for the same type get one shared tracker instead of each
	 * creating and storing its own.
	 */
	synchronized public Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = null;
			if (trackerId == TrackerType.APP_TRACKER) {
				t = analytics.newTracker("UA-00000000-0");
			} else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				t = analytics.newTracker("UA-00000000-0");
			} else {
				t = analytics.newTracker("UA-00000000-0");
			}

			trackers.put(trackerId, t);
		}
		// Every type is stored on first use, so this lookup never misses.
		return trackers.get(trackerId);
	}

}
