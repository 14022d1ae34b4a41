/*
 * Robolectric tests that the wallpaper service is registered with this settings activity, and that
 * the more-apps list and tiles follow the Play Store and fallback flags. They also check that
 * picking a background and toggling automatic drops store "background" and "auto_drop" in the
 * default shared preferences, where RipplesListener reads them each frame. StartExample also uses
 * pickBackground.
 */
package name.zuy.android.lw.ripplespackvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.ListView;

import name.zuy.android.ads.PlayStoreCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void thePickerFindsTheWallpaperAndItsSettings() throws Exception {
        // Resolves this package's wallpaper service together with its metadata, which
        // WallpaperInfo parses; the test expects it to name RipplesWallpaperService and
        // SettingsActivity.
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA);
        WallpaperInfo wallpaper = new WallpaperInfo(app, service);
        assertEquals(RipplesWallpaperService.class.getName(), wallpaper.getServiceName());
        assertEquals(SettingsActivity.class.getName(), wallpaper.getSettingsActivity());
    }

    /** Opens the background list in the settings list and picks the given background. */
    static void pickBackground(ListView list, int background) {
        // Row 0 of the settings list is the background list, and clicking it opens a choice
        // dialog. Backgrounds are numbered from 1, so background b is dialog row b - 1.
        list.performItemClick(null, 0, 0);
        AlertDialog backgrounds = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        backgrounds.getListView().performItemClick(null, background - 1, background - 1);
        // The dialog closes itself through its window, which Robolectric does not run.
        backgrounds.dismiss();
        // Runs the work queued on the main looper, so the dismissal finishes before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets both static flags before setupActivity, because SettingsActivity reads them only in
     * onCreate.
     */
    private SettingsActivity open(boolean playStore, boolean fallback) {
        PlayStoreCheck.playStoreInstalled = playStore;
        PlayStoreCheck.fallbackEnabled = fallback;
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    @Test
    public void moreAppsShowOnlyWithThePlayStoreOrTheFallback() {
        // With neither flag set, the preference is gone and the tiles are GONE; the fallback alone
        // is enough to show both.
        SettingsActivity settings = open(false, false);
        assertNull(settings.findPreference("more_apps"));
        assertEquals(View.GONE, settings.findViewById(R.id.more_apps_tiles).getVisibility());

        settings = open(false, true);
        assertNotNull(settings.findPreference("more_apps"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.more_apps_tiles).getVisibility());
    }

    @Test
    public void choicesAreStoredWhereTheWallpaperReadsThem() {
        SettingsActivity settings = open(false, false);
        ListView list = settings.getListView();
        pickBackground(list, 2);
        // Row 1 is automatic drops. One click must store false, which the default given to
        // getBoolean could never return.
        list.performItemClick(null, 1, 0);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("2", preferences.getString("background", "1"));
        assertFalse(preferences.getBoolean("auto_drop", true));
    }
}
