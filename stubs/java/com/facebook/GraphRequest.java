// Stand-in for com.facebook.GraphRequest (Facebook SDK): no Graph server is asked. The "me" request
// answers with the profile of the account signed in through the login stand-in
// (LoginManager.setAccount), holding the fields asked for; any other token gets an error.
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  /** Answers on a background thread and calls back on the main thread. */
  public GraphRequestAsyncTask executeAsync() {
    GraphRequestAsyncTask task = new GraphRequestAsyncTask(this);
    task.execute();
    return task;
  }

  GraphResponse executeAndWait() {
    LoginManager.Account account = LoginManager.currentAccount();
    if (accessToken == null || account == null || !account.token.equals(accessToken.getToken())) {
      return new GraphResponse(null, new FacebookRequestError("Invalid OAuth access token."));
    }
    String fields = parameters.getString("fields", "id,name");
    JSONObject me = new JSONObject();
    try {
      for (String field : fields.split(",")) {
        Object value = account.field(field.trim());
        if (value != null) me.put(field.trim(), value);
      }
    } catch (JSONException e) {
      return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
    }
    return new GraphResponse(me, null);
  }

  void deliver(GraphResponse response) {
    if (callback != null) callback.onCompleted(response.getJSONObject(), response);
  }

  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }
}
