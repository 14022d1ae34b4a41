/*
 * Keys that Analytics.getTracker uses to create and cache one Tracker per constant; the ad views
 * shown request only APP_TRACKER.
 */
package name.zuy.android.ads;

public enum TrackerType {
  APP_TRACKER,
  GLOBAL_TRACKER,
  ECOMMERCE_TRACKER,
}
