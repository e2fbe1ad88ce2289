// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid): the installation id and its
// push token.
package com.google.firebase.iid;

public final class InstanceIdResult {
  private final String id;
  private final String token;

  InstanceIdResult(String id, String token) {
    this.id = id;
    this.token = token;
  }

  public String getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
}
