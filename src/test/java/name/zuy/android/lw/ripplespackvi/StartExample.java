/*
 * Walks through the app and prints each step without asserting anything. It registers a Play Store
 * package, opens the settings screen, lists its tiles and rows, picks background 2, then clicks
 * the hexagon entry and the first tile and prints their links and hits. Next it runs
 * RipplesListener on StandInPhone at 720x1280, touches the centre, turns the screen to 1280x720,
 * and prints the grid sizes and the largest wave.
 */
package name.zuy.android.lw.ripplespackvi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import name.zuy.android.ads.PlayStoreCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: opens the settings screen on a phone with the Play Store, then runs the
 * wallpaper on the stand-in phone, and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tiles and ad rows use the app's title id while plain preference rows use Android's, so this
     * tries the first and falls back to the second.
     */
    private static CharSequence title(View view) {
        TextView title = view.findViewById(R.id.title);
        return (title != null ? title : view.<TextView>findViewById(android.R.id.title)).getText();
    }

    /**
     * Prints the link the last click opened and every hit logged since the previous clear. It then
     * clears the log, so the next click's hits print alone.
     */
    private void printClick(String what) {
        System.out.println("  " + what + " opened " + shadowOf(app).getNextStartedActivity().getDataString());
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics")) {
            System.out.println("    analytics hit: " + hit.msg);
        }
        ShadowLog.clear();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + app.getClass().getName());
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Registers a package under the Play Store's name before the settings screen opens; the
        // next print shows what PlayStoreCheck then holds.
        shadowOf(app.getPackageManager()).installPackage(playStore);

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        System.out.println("Settings screen, Play Store installed: " + PlayStoreCheck.playStoreInstalled);
        ViewGroup tiles = settings.findViewById(R.id.more_apps_tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("  tile: " + title(tiles.getChildAt(i)));
        }
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Preference item = (Preference) list.getAdapter().getItem(i);
            System.out.println("  " + item.getClass().getSimpleName() + ": " + title(item.getView(null, list)));
        }

        SettingsTest.pickBackground(list, 2);
        System.out.println("Picked background " + PreferenceManager.getDefaultSharedPreferences(app).getString("background", "1"));
        ShadowLog.clear();
        // Position 4 is the second more-apps entry, after the background, automatic-drop and
        // category rows.
        list.performItemClick(null, 4, 0);
        printClick("entry Hexagon");
        tiles.getChildAt(0).performClick();
        printClick("tile Night Sky");

        RipplesListener listener = new RipplesListener(app);
        StandInPhone phone = new StandInPhone(app, listener, 720, 1280);
        phone.start();
        // About two seconds of frames; auto_drop was never stored, so the listener reads it as
        // true.
        phone.run(2);
        System.out.println("Wallpaper at 720x1280: grid " + Ripple.gridWidth + "x" + Ripple.gridHeight
                + ", background " + WallpaperTest.background(listener.ripple));
        float before = listener.ripple.prevHeights[17][30];
        // (360, 640) is the centre of 720x1280. The printed grid point (17, 30) is half of the
        // 34x60 grid that WallpaperTest expects at this size.
        phone.touch(360, 640);
        System.out.println("Touch at (360, 640) = grid (17, 30): water there moved from "
                + before + " to " + listener.ripple.prevHeights[17][30]);
        phone.run(0.5f);
        // Swaps width and height. RipplesListener.resize sets landscape and asks the Ripple to
        // update, and the next 1.7 seconds of frames keep the waves going.
        phone.turn(1280, 720);
        phone.run(1.7f);
        System.out.println("Turned to 1280x720: grid " + Ripple.gridWidth + "x" + Ripple.gridHeight
                + ", largest wave " + WallpaperTest.motion(listener.ripple));
        phone.stop();
    }
}
