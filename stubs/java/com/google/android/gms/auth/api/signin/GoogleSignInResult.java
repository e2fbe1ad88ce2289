// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (Play services auth): the
// account signed in, or none when sign-in was cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignInResult {
  private final GoogleSignInAccount account;
  private final int resultCode;

  GoogleSignInResult(GoogleSignInAccount account, int resultCode) {
    this.account = account;
    this.resultCode = resultCode;
  }

  public GoogleSignInAccount getSignInAccount() {
    return account;
  }

  public boolean isSuccess() {
    return account != null && resultCode == Activity.RESULT_OK;
  }
}
