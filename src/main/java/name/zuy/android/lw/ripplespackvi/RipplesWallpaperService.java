package name.zuy.android.lw.ripplespackvi;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper that Android starts; it hands libGDX the ripples listener.
 */
public class RipplesWallpaperService extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Without this flag, libGDX passes no touches to a live wallpaper, and the touch drops
        // never arrive.
        config.getTouchEventsForLiveWallpaper = true;
        initialize(new RipplesListener(this), config);
    }
}
