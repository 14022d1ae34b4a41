/*
 * Robolectric tests of the more-apps links. They check that the application is the Analytics
 * singleton with one tracker per type, that each list entry and tile opens its Play Store page and
 * logs a hit, and that a click with nothing to open logs nothing. Hits are read back from the log
 * under the tag "Analytics", and started activities are read from the application's shadow.
 */
package name.zuy.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceCategory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import name.zuy.android.lw.ripplespackvi.R;
import name.zuy.android.lw.ripplespackvi.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sets the Play Store flag before the activity is built, since SettingsActivity reads it in
	 * onCreate to decide whether the more-apps list and tiles stay.
	 */
	private SettingsActivity openSettings() {
		PlayStoreCheck.playStoreInstalled = true;
		return Robolectric.setupActivity(SettingsActivity.class);
	}

	/**
	 * Takes the next recorded started activity off the application's queue, so each call consumes
	 * one, and returns its data URI, the store link.
	 */
	private String openedLink() {
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	/**
	 * Joins every log line under the tag Analytics into one string; an empty log gives "[]".
	 */
	private String hits() {
		return ShadowLog.getLogsForTag("Analytics").toString();
	}

	@Test
	public void theApplicationKeepsOneTrackerPerType() {
		assertTrue(app instanceof Analytics);
		Analytics analytics = Analytics.getInstance();
		assertSame(app, analytics);
		assertSame(analytics.getTracker(TrackerType.APP_TRACKER), analytics.getTracker(TrackerType.APP_TRACKER));
		assertNotSame(analytics.getTracker(TrackerType.APP_TRACKER), analytics.getTracker(TrackerType.GLOBAL_TRACKER));
	}

	@Test
	public void anEntryOpensItsStorePageAndReportsTheClick() {
		SettingsActivity settings = openSettings();
		PreferenceCategory moreApps = (PreferenceCategory) settings.findPreference("more_apps");
		// Thirteen entries are expected. Each row's title view must match the entry's non-empty
		// title, and its icon must hold a drawable.
		assertEquals(13, moreApps.getPreferenceCount());
		for (int i = 0; i < 13; i++) {
			PreferenceAdScreen entry = (PreferenceAdScreen) moreApps.getPreference(i);
			View row = entry.getView(null, settings.getListView());
			assertEquals(entry.title, ((TextView) row.findViewById(R.id.title)).getText().toString());
			assertFalse(entry.title.isEmpty());
			assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
		}
		PreferenceAdScreen hexagon = (PreferenceAdScreen) moreApps.getPreference(1);
		assertEquals(app.getString(R.string.more_apps_hexagon), hexagon.title);

		// The list holds the background, automatic drops and the category before the entries.
		settings.getListView().performItemClick(null, 4, 0);
		// Position 4 is index 1 of the category (three leading rows plus one), so the link and the
		// hit label must both carry hexagon's package name.
		assertEquals("https://play.google.com/store/apps/details?id=" + hexagon.packageName, openedLink());
		// ADS_OPEN_STORE_PREF marks a click from a list entry; the tile test expects
		// ADS_OPEN_STORE_VIEW instead.
		assertTrue(hits().contains("ADS_OPEN_STORE_PREF"));
		assertTrue(hits().contains("label=" + hexagon.packageName));
	}

	@Test
	public void aClickThatOpensNothingReportsNothing() {
		// With an empty package name, the entry's click must return false and, like the tile's
		// performClick, start nothing and log nothing.
		PreferenceAdScreen empty = new PreferenceAdScreen(app, "Empty", "", null);
		assertFalse(empty.onPreferenceClick(empty));
		new AppAdView(app, "Empty", "", null).performClick();

		// checkActivities(true) makes starting an intent that no activity resolves fail. The test
		// then expects hexagon's click to return false, with no started activity and no hit.
		shadowOf(app).checkActivities(true);
		PreferenceCategory moreApps = (PreferenceCategory) openSettings().findPreference("more_apps");
		PreferenceAdScreen hexagon = (PreferenceAdScreen) moreApps.getPreference(1);
		assertFalse(hexagon.onPreferenceClick(hexagon));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("[]", hits());
	}

	@Test
	public void aTileOpensItsStorePageAndReportsTheClick() {
		ViewGroup tiles = openSettings().findViewById(R.id.more_apps_tiles);
		// Tile 0 is expected to be Night Sky. Clicking it must open its store page and log
		// ADS_OPEN_STORE_VIEW with its package name as label.
		AppAdView nightSky = (AppAdView) tiles.getChildAt(0);
		assertEquals(app.getString(R.string.more_apps_night_sky),
				((TextView) nightSky.findViewById(R.id.title)).getText().toString());
		nightSky.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + nightSky.packageName, openedLink());
		assertTrue(hits().contains("ADS_OPEN_STORE_VIEW"));
		assertTrue(hits().contains("label=" + nightSky.packageName));
	}
}
