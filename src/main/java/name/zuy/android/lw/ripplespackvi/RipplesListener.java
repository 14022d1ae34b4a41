/*
 * Drives the wallpaper through libGDX's lifecycle. create makes the Ripple and sends each touch to
 * its dropAt, and resize records whether the screen is wider than tall before asking the Ripple to
 * update. Each render first copies the stored background and automatic-drop choices into the
 * Ripple, then draws it. create must run first, because every other callback uses the Ripple it
 * builds.
 */
package name.zuy.android.lw.ripplespackvi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

/**
 * Runs one Ripple for the wallpaper, with the background and automatic drops chosen in the
 * settings screen.
 */
public class RipplesListener extends ApplicationAdapter {

    private final SharedPreferences preferences;
    Ripple ripple;

    public RipplesListener(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void create() {
        DisplayConfig.setLandscape(Gdx.graphics.getWidth() > Gdx.graphics.getHeight());
        ripple = new Ripple();
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                ripple.dropAt(screenX, screenY);
                return true;
            }
        });
    }

    @Override
    public void resize(int width, int height) {
        DisplayConfig.setLandscape(width > height);
        ripple.requestUpdate();
    }

    @Override
    public void render() {
        // The choice is stored as a string; a missing key reads as "1", and parseInt throws on
        // anything that is not a number.
        ripple.setMode(Integer.parseInt(preferences.getString("background", "1")));
        ripple.autoDrop = preferences.getBoolean("auto_drop", true);
        ripple.render();
    }

    @Override
    public void dispose() {
        ripple.dispose();
    }
}
