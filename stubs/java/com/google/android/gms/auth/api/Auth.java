// Stand-in for com.google.android.gms.auth.api.Auth (Play services auth, left off the class path
// here): the Google sign-in API. Sign-in signs in only the account that a test or the start set with
// setAccount (stand-in only); with none set it reports a cancel.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
  public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
  public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
  private static GoogleSignInAccount account;

  private Auth() {
  }

  /** Stand-in only: the Google account that sign-in signs in, or null to have it cancelled. */
  public static synchronized void setAccount(GoogleSignInAccount value) {
    account = value;
  }

  public static synchronized GoogleSignInAccount getAccount() {
    return account;
  }
}
