package name.zuy.android.ads;

import android.content.pm.PackageManager;

/**
 * Class to check if the device has the Play Store installed or not
 *
 */
public class PlayStoreCheck {
	public static boolean playStoreInstalled = false;
	public static boolean fallbackEnabled = false;
	
	static {
		// Runs once, on first use of this class, so the application must already be created for
		// getInstance() to return it.
		try
        {
            Analytics.getInstance().getPackageManager().
                    getPackageInfo( "com.android.vending", PackageManager.GET_ACTIVITIES);
            playStoreInstalled = true;
        } catch (PackageManager.NameNotFoundException ex) {
			playStoreInstalled = false;
        }
	}
	
}
