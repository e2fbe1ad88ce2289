// Stand-in for com.facebook.login.LoginResult (Facebook SDK): the token of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LoginResult {
  private final AccessToken accessToken;
  private final Set<String> recentlyGrantedPermissions;

  public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
    this.accessToken = accessToken;
    this.recentlyGrantedPermissions = Collections.unmodifiableSet(new HashSet<>(recentlyGrantedPermissions));
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }

  public Set<String> getRecentlyGrantedPermissions() {
    return recentlyGrantedPermissions;
  }
}
