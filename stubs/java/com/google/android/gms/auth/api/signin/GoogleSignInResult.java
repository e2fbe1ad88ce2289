// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (Play services auth): the
// account signed in, or none when sign-in was cancelled.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {
  private final GoogleSignInAccount account;

  GoogleSignInResult(GoogleSignInAccount account) {
    this.account = account;
  }

  public GoogleSignInAccount getSignInAccount() {
    return account;
  }
}
