// Part of the rxactivityresult replacement (com.petarmarijanovic.rxactivityresult, not served here): the
// result code and data intent an activity finished with.
package com.petarmarijanovic.rxactivityresult;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {
  private final int resultCode;
  private final Intent data;

  public ActivityResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  public int getResultCode() {
    return resultCode;
  }

  public Intent getData() {
    return data;
  }

  public boolean isOk() {
    return resultCode == Activity.RESULT_OK;
  }
}
