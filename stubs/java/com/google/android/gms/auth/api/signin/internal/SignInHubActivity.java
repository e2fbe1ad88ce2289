// Stand-in for the Google sign-in screen of Play services auth (no Google account service here): it
// shows nothing and answers at once with the account set by Auth.setAccount, or with a cancel.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GoogleSignInAccount account = Auth.getAccount();
    if (account == null) {
      setResult(RESULT_CANCELED);
    } else {
      setResult(RESULT_OK, account.toResultIntent(getIntent()));
    }
    finish();
  }
}
