// Part of the rxactivityresult replacement (com.petarmarijanovic.rxactivityresult, not served here): the
// headless fragment that starts activities and receives their results.
package com.petarmarijanovic.rxactivityresult;

import android.content.Intent;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultFragment extends Fragment {
  private final Map<Integer, SingleSubject<ActivityResult>> pending = new HashMap<>();
  private int nextRequestCode = 1;

  @SuppressWarnings("deprecation")
  Single<ActivityResult> start(Intent intent) {
    int requestCode = nextRequestCode;
    nextRequestCode = nextRequestCode % 0xff + 1;
    SingleSubject<ActivityResult> subject = SingleSubject.create();
    pending.put(requestCode, subject);
    startActivityForResult(intent, requestCode);
    return subject;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SingleSubject<ActivityResult> subject = pending.remove(requestCode);
    if (subject != null) subject.onSuccess(new ActivityResult(resultCode, data));
  }
}
