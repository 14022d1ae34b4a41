/*
 * Holds the screen orientation and a viewport size in grid units as static state shared with the
 * ripple renderer, which sets the orientation, calls updateViewport with its grid size and then
 * reads the result through the getters.
 */
package name.zuy.android.lw.ripplespackvi;

import com.badlogic.gdx.Gdx;

public class DisplayConfig {

    public static boolean landscape;
    public static int viewportWidth;
    public static int viewportHeight;

    public static int density = 0;

    public static int getViewportWidth() {
        return viewportWidth;
    }

    /**
     * Scales the source box to fit inside the destination box while keeping its aspect ratio: a
     * 1280x1280 source in a 600x1000 destination has ratio 1.0, which is not above 1.667, so the
     * result is 600x600.
     */
    public static Point2D fitSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight){
        Point2D dim= new Point2D(0,0);
        float dstRatio = (float) dstHeight/dstWidth;
        float srcRatio = (float) srcHeight/srcWidth;

        if (srcRatio<=dstRatio){
            dim.x=dstWidth;
            dim.y= (int)(dstWidth*srcRatio);
        }else {
            dim.x= (int) (dstHeight/srcRatio);
            dim.y=dstHeight;
        }

        return dim;
    }

    public static void setDensity(int density) {
        DisplayConfig.density = density;
    }

    /**
     * w and h are grid sizes, already turned to the orientation by the caller, so the longer one
     * lines up with the screen's longer side.
     */
    public static void updateViewport(int w, int h) {

        int sw = Gdx.graphics.getWidth();
        int sh = Gdx.graphics.getHeight();


        // Swap the screen sides so the longer one matches the requested orientation.
        if (landscape) {
            if (sw < sh) {
                int tmp = sh;
                sh = sw;
                sw = tmp;
            }
        } else {
            if (sw > sh) {
                int tmp = sh;
                sh = sw;
                sw = tmp;
            }
        }

        float scw = (float) w / sw;
        float sch = (float) h / sh;
        // The larger scale wins, so the viewport covers the whole grid: a 34x60 grid on a
        // 1080x1920 screen gives 0.0315 against 0.0313, so the width is 34 and the height is
        // (int)(1920*0.0315) = 60.
        if (scw > sch) {
            viewportWidth = w;
            viewportHeight = (int) (sh * scw);
        } else {
            viewportWidth = (int) (sw * sch);
            viewportHeight = h;
        }


    }

    public static void setLandscape(Boolean landscape) {
        DisplayConfig.landscape = landscape;
    }

    public static int getViewportHeight() {
        return viewportHeight;
    }
}
