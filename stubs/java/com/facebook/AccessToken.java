// Stand-in for com.facebook.AccessToken (Facebook SDK, left off the class path here): the token of a
// signed-in Facebook account.
package com.facebook;

public final class AccessToken {
  private final String token;

  public AccessToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
