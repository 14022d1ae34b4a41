package name.zuy.android.ads;

import android.app.Application;

import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.p;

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
	HashMap<TrackerType, p> trackers = null;

	public Analytics() {
		trackers = new HashMap<TrackerType, p>();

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
	synchronized public p getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			j analytics = j.a(this);
			p t = null;
			if (trackerId == TrackerType.APP_TRACKER) {
				t = analytics.a("UA-00000000-0");
			} else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				t = analytics.a("UA-00000000-0");
			} else {
				t = analytics.a("UA-00000000-0");
			}

			trackers.put(trackerId, t);
		}
		// Every type is stored on first use, so this lookup never misses.
		return trackers.get(trackerId);
	}

}
