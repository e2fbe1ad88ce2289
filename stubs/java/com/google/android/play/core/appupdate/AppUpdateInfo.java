// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core in-app updates): what
// the store says about an update of this package.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
  private final String packageName;
  private final int updateAvailability;

  AppUpdateInfo(String packageName, int updateAvailability) {
    this.packageName = packageName;
    this.updateAvailability = updateAvailability;
  }

  /** One of {@link com.google.android.play.core.install.model.UpdateAvailability}. */
  public int updateAvailability() {
    return updateAvailability;
  }
}
