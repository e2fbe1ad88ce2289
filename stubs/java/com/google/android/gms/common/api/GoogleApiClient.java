// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play services base): holds the APIs
// and options the app asked for. There is no Play services process to connect to, so it never fails
// and the connection-failed listener is never called.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public final class GoogleApiClient {
  private final Context context;
  private final Map<Api<?>, Object> apis;

  private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
    this.context = context;
    this.apis = apis;
  }

  public Context getContext() {
    return context;
  }

  /** The options given with addApi, or null when the API was not added. */
  @SuppressWarnings("unchecked")
  public <O> O getOptions(Api<O> api) {
    return (O) apis.get(api);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  public static final class Builder {
    private final Context context;
    private final Map<Api<?>, Object> apis = new HashMap<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
      return this;
    }

    public <O> Builder addApi(Api<O> api, O options) {
      apis.put(api, options);
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(context, new HashMap<>(apis));
    }
  }
}
