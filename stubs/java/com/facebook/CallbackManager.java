// Stand-in for com.facebook.CallbackManager (Facebook SDK): where an activity forwards its activity
// results for the Facebook flows. The login stand-in answers without an activity, so no result is
// ever one of its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  /** Returns whether the result belonged to a Facebook flow. */
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return (requestCode, resultCode, data) -> false;
    }
  }
}
