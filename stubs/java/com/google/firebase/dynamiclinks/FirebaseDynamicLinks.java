// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links, not
// served here): no link server resolves anything; the link of an intent is the intent's own data uri.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  private FirebaseDynamicLinks() {
  }

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  /** Completes with null when the intent carries no link. */
  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    if (intent == null || intent.getData() == null) return Tasks.forResult(null);
    return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
  }
}
