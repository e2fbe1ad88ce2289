// Part of the RxPermissions replacement (com.tbruyelle.rxpermissions2, not served here): the headless
// fragment that asks for permissions and hands the answers back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's retained fragment, this one is recreated with the activity, so a result
 * arriving afterwards finds no pending request and is dropped.
 */
public class RxPermissionsFragment extends Fragment {
  private final Map<Integer, PublishSubject<List<Permission>>> pending = new HashMap<>();
  private int nextRequestCode = 42;

  @SuppressWarnings("deprecation")
  Observable<Permission> request(String[] permissions) {
    int requestCode = nextRequestCode++ & 0xff;
    PublishSubject<List<Permission>> subject = PublishSubject.create();
    pending.put(requestCode, subject);
    requestPermissions(permissions, requestCode);
    return subject.take(1).flatMapIterable(list -> list);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    PublishSubject<List<Permission>> subject = pending.remove(requestCode);
    if (subject == null) return;
    List<Permission> result = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
      result.add(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
    }
    subject.onNext(result);
  }
}
