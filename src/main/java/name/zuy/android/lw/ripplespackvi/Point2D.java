package name.zuy.android.lw.ripplespackvi;

/**
 * A width and height, or a point, in whole pixels.
 */
public class Point2D {

    public int x;
    public int y;

    public Point2D(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
