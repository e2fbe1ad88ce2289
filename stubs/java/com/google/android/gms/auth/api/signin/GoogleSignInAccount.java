// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services auth): a
// signed-in Google account. create (stand-in only) makes one for Auth.setAccount.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInAccount {
  /**
   * Unlike the real account, names come back only when the options asked for the profile, and
   * DEFAULT_SIGN_IN here does not ask for it, so a plain default sign-in gets no names.
   */
  private static final String EXTRA_ID = "googleSignIn.id";
  private static final String EXTRA_ID_TOKEN = "googleSignIn.idToken";
  private static final String EXTRA_EMAIL = "googleSignIn.email";
  private static final String EXTRA_GIVEN_NAME = "googleSignIn.givenName";
  private static final String EXTRA_FAMILY_NAME = "googleSignIn.familyName";

  private final String id;
  private final String idToken;
  private final String email;
  private final String givenName;
  private final String familyName;

  private GoogleSignInAccount(String id, String idToken, String email, String givenName, String familyName) {
    this.id = id;
    this.idToken = idToken;
    this.email = email;
    this.givenName = givenName;
    this.familyName = familyName;
  }

  /** Stand-in only. */
  public static GoogleSignInAccount create(String id, String idToken, String email, String givenName, String familyName) {
    if (id == null) throw new IllegalArgumentException("An account needs an id");
    return new GoogleSignInAccount(id, idToken, email, givenName, familyName);
  }

  public String getId() {
    return id;
  }

  public String getIdToken() {
    return idToken;
  }

  public String getEmail() {
    return email;
  }

  public String getGivenName() {
    return givenName;
  }

  public String getFamilyName() {
    return familyName;
  }

  /** The account as the sign-in screen hands it back, holding only what the options asked for. */
  public Intent toResultIntent(Intent request) {
    Intent data = new Intent().putExtra(EXTRA_ID, id);
    if (request.getStringExtra(GoogleSignInOptions.EXTRA_SERVER_CLIENT_ID) != null) data.putExtra(EXTRA_ID_TOKEN, idToken);
    if (request.getBooleanExtra(GoogleSignInOptions.EXTRA_EMAIL, false)) data.putExtra(EXTRA_EMAIL, email);
    if (request.getBooleanExtra(GoogleSignInOptions.EXTRA_PROFILE, false)) {
      data.putExtra(EXTRA_GIVEN_NAME, givenName).putExtra(EXTRA_FAMILY_NAME, familyName);
    }
    return data;
  }

  static GoogleSignInAccount fromIntent(Intent data) {
    String id = data.getStringExtra(EXTRA_ID);
    if (id == null) return null;
    return new GoogleSignInAccount(id, data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL),
        data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME));
  }
}
