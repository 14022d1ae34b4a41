package name.zuy.android.lw.ripplespackvi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * The background picture under the water, one per mode: assets/bg1.png to bg3.png.
 */
public class BackgroundTexture {

    public Texture texture;

    public void loadBackground(int mode) {
        // Frees the previous mode's GPU texture; reloading without this would leak one texture per
        // call.
        if (texture != null) {
            texture.dispose();
        }
        texture = new Texture(Gdx.files.internal("bg" + mode + ".png"));
    }
}
