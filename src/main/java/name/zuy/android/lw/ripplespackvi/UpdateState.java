package name.zuy.android.lw.ripplespackvi;

/**
 * Tells Ripple.render() whether it must rebuild its grid, mesh and shader before drawing.
 */
enum UpdateState {
    /**
     * An update is pending; the next render reinitializes everything
     */
    NEEDUPDATE,
    /**
     * This is normal state
     */
    UPDATED
}
