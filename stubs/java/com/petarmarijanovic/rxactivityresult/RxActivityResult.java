// Replacement for com.petarmarijanovic.rxactivityresult.RxActivityResult (not served here), written from
// its callers: starts an activity for a result through a headless fragment of the given activity and
// emits that result once.
package com.petarmarijanovic.rxactivityresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxActivityResult {
  private static final String TAG = "RxActivityResult";
  private final FragmentActivity activity;

  public RxActivityResult(FragmentActivity activity) {
    this.activity = activity;
  }

  /** Starts the intent when subscribed and emits its result. */
  public Single<ActivityResult> start(final Intent intent) {
    return Single.defer(() -> resultFragment().start(intent))
        .subscribeOn(AndroidSchedulers.mainThread());
  }

  private ActivityResultFragment resultFragment() {
    FragmentManager manager = activity.getSupportFragmentManager();
    Fragment existing = manager.findFragmentByTag(TAG);
    if (existing instanceof ActivityResultFragment) return (ActivityResultFragment) existing;
    ActivityResultFragment created = new ActivityResultFragment();
    manager.beginTransaction().add(created, TAG).commitNow();
    return created;
  }
}
