// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core in-app
// updates, not served here): makes the app-update manager, which asks no store.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
  private AppUpdateManagerFactory() {
  }

  public static AppUpdateManager create(Context context) {
    return new AppUpdateManager(context.getApplicationContext());
  }
}
