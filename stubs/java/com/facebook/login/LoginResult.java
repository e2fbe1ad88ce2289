// Stand-in for com.facebook.login.LoginResult (Facebook SDK): the token of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
  private final AccessToken accessToken;

  public LoginResult(AccessToken accessToken) {
    this.accessToken = accessToken;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }
}
