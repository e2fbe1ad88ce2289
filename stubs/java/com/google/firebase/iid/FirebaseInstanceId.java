// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, left off the class path here):
// the push token is made on the device, a random UUID kept for the life of the process, and a new one
// is made after deleteInstanceId.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private String id;
  private String token;

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    synchronized (this) {
      if (token == null) {
        id = UUID.randomUUID().toString();
        token = UUID.randomUUID().toString();
      }
      return Tasks.<InstanceIdResult>forResult(new InstanceIdResult(id, token));
    }
  }

  /** Drops the id and its token; the next getInstanceId makes new ones. */
  public synchronized void deleteInstanceId() {
    id = null;
    token = null;
  }
}
