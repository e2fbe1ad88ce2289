// Stand-in for com.facebook.login.LoginManager (Facebook SDK): no Facebook app or server is asked. A
// login signs in only the account that a test or the start set with setAccount (stand-in only);
// with none set the login reports a cancel. Results reach the registered callbacks on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoginManager {
  private static final LoginManager INSTANCE = new LoginManager();
  private static Account account;
  private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  /** Stand-in only: the account a login signs in, or null to have logins cancelled. */
  public static synchronized void setAccount(Account value) {
    account = value;
  }

  public static synchronized Account currentAccount() {
    return account;
  }

  public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbacks.put(callbackManager, callback);
  }

  public synchronized void unregisterCallback(CallbackManager callbackManager) {
    callbacks.remove(callbackManager);
  }

  /** No login session is kept between logins here, so there is nothing to end. */
  public void logOut() {
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    final Account signedIn = currentAccount();
    new Handler(Looper.getMainLooper()).post(() -> {
      List<FacebookCallback<LoginResult>> toCall;
      synchronized (this) {
        toCall = new ArrayList<>(callbacks.values());
      }
      for (FacebookCallback<LoginResult> callback : toCall) {
        if (signedIn == null) {
          callback.onCancel();
        } else {
          callback.onSuccess(new LoginResult(new AccessToken(signedIn.token)));
        }
      }
    });
  }

  /** Stand-in only: a Facebook account and the token a login gives for it. */
  public static final class Account {
    public final String token;
    public final String id;
    public final String email;
    public final String firstName;
    public final String lastName;

    public Account(String token, String id, String email, String firstName, String lastName) {
      this.token = token;
      this.id = id;
      this.email = email;
      this.firstName = firstName;
      this.lastName = lastName;
    }

    /** The value of a Graph "me" field, or null when the account has none. */
    public Object field(String name) {
      Map<String, Object> fields = new HashMap<>();
      fields.put("id", id);
      fields.put("email", email);
      fields.put("first_name", firstName);
      fields.put("last_name", lastName);
      if (firstName != null || lastName != null) {
        fields.put("name", ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim());
      }
      return fields.get(name);
    }
  }
}
