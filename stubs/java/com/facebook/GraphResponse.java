// Stand-in for com.facebook.GraphResponse (Facebook SDK): the answer to a Graph request, with its
// error when it failed.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
  private final JSONObject jsonObject;
  private final FacebookRequestError error;

  GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
    this.jsonObject = jsonObject;
    this.error = error;
  }

  public JSONObject getJSONObject() {
    return jsonObject;
  }

  public FacebookRequestError getError() {
    return error;
  }
}
