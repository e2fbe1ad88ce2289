// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (Play services auth): the intent
// that opens the sign-in screen (SignInHubActivity) and the reading of its result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

  public GoogleSignInApi() {
  }

  public Intent getSignInIntent(GoogleApiClient client) {
    GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
    if (options == null) throw new IllegalStateException("Auth.GOOGLE_SIGN_IN_API was not added to the client");
    return options.putInto(new Intent(client.getContext(), SignInHubActivity.class));
  }

  /** A result without an account (a cancel) when the data holds none. */
  public GoogleSignInResult getSignInResultFromIntent(Intent data) {
    GoogleSignInAccount account = data == null ? null : GoogleSignInAccount.fromIntent(data);
    return new GoogleSignInResult(account);
  }
}
