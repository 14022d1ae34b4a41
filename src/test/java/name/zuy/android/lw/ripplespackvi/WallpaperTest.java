/*
 * Runs RipplesListener on StandInPhone at 720x1280 and checks what reaches the Ripple. Automatic
 * drops stir the water, and a touch disturbs only cells near it. Turning the screen rebuilds the
 * grid and releases the old texture, a new background choice shows on the next frames, and without
 * drops the water stays flat. choose writes the settings the listener reads each frame, and stop
 * disposes the listener after every test.
 */
package name.zuy.android.lw.ripplespackvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh listener, and a phone
     * whose constructor installs its own Gdx objects.
     */
    private final RipplesListener listener = new RipplesListener(context);
    private final StandInPhone phone = new StandInPhone(context, listener, 720, 1280);

    @After
    public void stop() {
        phone.stop();
    }

    private void choose(String background, boolean autoDrop) {
        // commit writes synchronously, so the very next rendered frame reads the new values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("background", background).putBoolean("auto_drop", autoDrop).commit();
    }

    /** The largest height anywhere on the water. */
    static float motion(Ripple ripple) {
        // Scans both the current and the previous heights and takes absolute values, so water
        // pushed down counts as motion and flat water returns 0.
        float max = 0;
        for (float[][] grid : new float[][][] {ripple.heights, ripple.prevHeights}) {
            for (float[] column : grid) {
                for (float h : column) {
                    max = Math.max(max, Math.abs(h));
                }
            }
        }
        return max;
    }

    static Texture texture(Ripple ripple) throws Exception {
        // Ripple keeps its texture in a private field, so the field is read by reflection;
        // renaming it breaks these helpers.
        java.lang.reflect.Field field = Ripple.class.getDeclaredField("texture");
        field.setAccessible(true);
        return (Texture) field.get(ripple);
    }

    static String background(Ripple ripple) throws Exception {
        // The file handle's name, such as "bg2.png", shows which background is loaded.
        return ((FileTextureData) texture(ripple).getTextureData()).getFileHandle().name();
    }

    @Test
    public void automaticDropsMoveTheWater() throws Exception {
        phone.start();
        phone.run(0.3f);
        // Nothing is stored, so auto_drop reads as true; 0.3 seconds allows at most about 18
        // frames of 16 ms sleep.
        assertTrue(motion(listener.ripple) > 0);
    }

    @Test
    public void aTouchDropsWhereItLands() throws Exception {
        choose("1", false);
        phone.start();
        phone.run(0.05f);
        // Screen point (180, 320) of 720x1280 is grid point (8.5, 45) of 34x60.
        phone.touch(180, 320);
        float[][] water = listener.ripple.prevHeights;
        // The cell at column 8, row 45 must be pushed below zero. Every other non-zero cell must
        // lie within 3 cells of (8.5, 45) on each axis.
        assertTrue(water[8][45] < 0);
        for (int x = 0; x < water.length; x++) {
            for (int y = 0; y < water[x].length; y++) {
                if (water[x][y] != 0) {
                    assertTrue(x + "," + y, Math.abs(x - 8.5f) <= 3 && Math.abs(y - 45) <= 3);
                }
            }
        }
    }

    @Test
    public void turningThePhoneRebuildsTheGrid() throws Exception {
        phone.start();
        phone.run(0.05f);
        // A 34x60 grid has 35 columns of heights, one more than its width; after the turn, a width
        // of 60 gives 61.
        assertEquals(35, listener.ripple.heights.length);
        Texture before = texture(listener.ripple);
        phone.turn(1280, 720);
        phone.run(0.05f);
        // The texture loaded before the turn is released, not left on the GPU.
        assertEquals(0, before.getTextureObjectHandle());
        // 1280x720 is wider than tall, so landscape is set and the grid's dimensions swap to
        // 60x34.
        assertTrue(DisplayConfig.landscape);
        assertEquals(60, Ripple.gridWidth);
        assertEquals(34, Ripple.gridHeight);
        assertEquals(61, listener.ripple.heights.length);
        // Turning back to portrait must restore the 34x60 grid.
        phone.turn(720, 1280);
        phone.run(0.05f);
        assertEquals(34, Ripple.gridWidth);
        assertEquals(60, Ripple.gridHeight);
    }

    @Test
    public void theChosenBackgroundShowsOnTheNextFrames() throws Exception {
        phone.start();
        phone.run(0.05f);
        // With nothing stored, background 1 is used. The choice is read again at every render, so
        // the next frames load bg2.png.
        assertEquals("bg1.png", background(listener.ripple));
        choose("2", true);
        phone.run(0.05f);
        assertEquals("bg2.png", background(listener.ripple));
    }

    @Test
    public void stillWaterStaysStillWithoutAutomaticDrops() throws Exception {
        choose("1", false);
        phone.start();
        phone.run(0.3f);
        // With auto_drop false and no touch, every height must stay exactly 0.
        assertEquals(0, motion(listener.ripple), 0);
    }
}
