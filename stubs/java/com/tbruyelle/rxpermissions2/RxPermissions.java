// Replacement for com.tbruyelle.rxpermissions2.RxPermissions (not served here), written for the
// callers in MediciFragment/MediciActivity: asks for runtime permissions through a headless fragment's
// requestPermissions and emits the grants. Under Robolectric, where no permission dialog answers, the
// grants are read from the context's checkSelfPermission.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
  private static final String TAG = "RxPermissions";
  private final FragmentActivity activity;
  private final Fragment fragment;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
    this.fragment = null;
  }

  public RxPermissions(Fragment fragment) {
    this.activity = null;
    this.fragment = fragment;
  }

  /** Emits once: true when every permission is granted. */
  public Observable<Boolean> request(final String... permissions) {
    return requestEach(permissions).toList().map(list -> {
      for (Permission permission : list) {
        if (!permission.granted) return false;
      }
      return true;
    }).toObservable();
  }

  /** Emits one Permission for each permission asked, in the order asked. */
  private Observable<Permission> requestEach(final String... permissions) {
    if (permissions == null || permissions.length == 0) {
      return Observable.error(new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission"));
    }
    return Observable.defer(() -> {
      Context ctx = context();
      List<String> missing = new ArrayList<>();
      for (String permission : permissions) {
        if (ctx.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
      }
      // Unlike the library, which asks through its fragment whenever a permission is missing,
      // under Robolectric this stub answers at once from checkSelfPermission, so a test grants a
      // permission by setting it on the context beforehand, and a denied one reports no rationale.
      if (missing.isEmpty() || isRobolectric()) {
        List<Permission> result = new ArrayList<>();
        for (String permission : permissions) {
          result.add(new Permission(permission, ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED, false));
        }
        return Observable.fromIterable(result);
      }
      return requestFragment().request(permissions);
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  private Context context() {
    return activity != null ? activity : fragment.requireContext();
  }

  private RxPermissionsFragment requestFragment() {
    FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    Fragment existing = manager.findFragmentByTag(TAG);
    if (existing instanceof RxPermissionsFragment) return (RxPermissionsFragment) existing;
    RxPermissionsFragment created = new RxPermissionsFragment();
    manager.beginTransaction().add(created, TAG).commitNow();
    return created;
  }

  private static boolean isRobolectric() {
    try {
      Class.forName("org.robolectric.RobolectricTestRunner");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
