/*
 * Checks fitSize on two cases whose expected sizes match scaling by the smaller ratio: 720/1280 =
 * 0.5625 gives 720x720, and 720/1000 = 0.72 gives 360x720.
 */
package name.zuy.android.lw.ripplespackvi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisplayConfigTest {

    @Test
    public void fitSizeKeepsTheAspectRatioInsideTheDestination() {
        Point2D tall = DisplayConfig.fitSize(1280, 1280, 720, 1280);
        assertEquals(720, tall.x);
        assertEquals(720, tall.y);

        Point2D wide = DisplayConfig.fitSize(500, 1000, 1280, 720);
        assertEquals(360, wide.x);
        assertEquals(720, wide.y);
    }
}
