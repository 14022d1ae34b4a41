/*
 * Builds the settings screen from its layout and preference XML. When PlayStoreCheck reports
 * neither an installed Play Store nor an enabled fallback, it removes both the more_apps
 * preference and the more_apps_tiles view, so the two always show or hide together.
 */
package name.zuy.android.lw.ripplespackvi;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import name.zuy.android.ads.PlayStoreCheck;

/**
 * The wallpaper's settings: background, automatic drops and, with the Play Store, more apps.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        addPreferencesFromResource(R.xml.settings);

        if (!PlayStoreCheck.playStoreInstalled && !PlayStoreCheck.fallbackEnabled) {
            getPreferenceScreen().removePreference(findPreference("more_apps"));
            findViewById(R.id.more_apps_tiles).setVisibility(View.GONE);
        }
    }
}
