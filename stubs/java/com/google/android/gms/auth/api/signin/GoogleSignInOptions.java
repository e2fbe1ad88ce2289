// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Play services auth): what a
// sign-in asks of the account (id token for a server client id, email, profile names).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInOptions {
  /**
   * Asks for neither email nor profile here, while the real DEFAULT_SIGN_IN asks for the id and
   * basic profile.
   */
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);
  static final String EXTRA_SERVER_CLIENT_ID = "googleSignIn.serverClientId";
  static final String EXTRA_EMAIL = "googleSignIn.requestEmail";
  static final String EXTRA_PROFILE = "googleSignIn.requestProfile";

  private final String serverClientId;
  private final boolean email;
  private final boolean profile;

  private GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
    this.serverClientId = serverClientId;
    this.email = email;
    this.profile = profile;
  }

  Intent putInto(Intent intent) {
    return intent.putExtra(EXTRA_SERVER_CLIENT_ID, serverClientId)
        .putExtra(EXTRA_EMAIL, email)
        .putExtra(EXTRA_PROFILE, profile);
  }

  public static final class Builder {
    private String serverClientId;
    private boolean email;
    private boolean profile;

    public Builder(GoogleSignInOptions options) {
      this.serverClientId = options.serverClientId;
      this.email = options.email;
      this.profile = options.profile;
    }

    public Builder requestIdToken(String serverClientId) {
      this.serverClientId = serverClientId;
      return this;
    }

    public Builder requestEmail() {
      this.email = true;
      return this;
    }

    public Builder requestProfile() {
      this.profile = true;
      return this;
    }

    /**
     * Does nothing here; the id is always handed back.
     */
    public Builder requestId() {
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(serverClientId, email, profile);
    }
  }
}
