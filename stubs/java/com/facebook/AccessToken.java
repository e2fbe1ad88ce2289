// Stand-in for com.facebook.AccessToken (Facebook SDK, left off the class path here): the token of a
// signed-in Facebook account and the user id it belongs to.
package com.facebook;

public final class AccessToken {
  private final String token;
  private final String userId;

  public AccessToken(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }
}
