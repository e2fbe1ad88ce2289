// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core in-app updates):
// there is no store here, so it always reports that no update is available and starts no flow.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public class AppUpdateManager {
  private final Context context;

  AppUpdateManager(Context context) {
    this.context = context;
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), UpdateAvailability.UPDATE_NOT_AVAILABLE));
  }
}
