// Stand-in for com.facebook.GraphRequestAsyncTask (Facebook SDK): a Graph request run in the
// background; cancelling it keeps its callback from being called.
package com.facebook;

import android.os.AsyncTask;

@SuppressWarnings("deprecation")
public class GraphRequestAsyncTask extends AsyncTask<Void, Void, GraphResponse> {
  private final GraphRequest request;

  GraphRequestAsyncTask(GraphRequest request) {
    this.request = request;
  }

  @Override
  protected GraphResponse doInBackground(Void... params) {
    return request.executeAndWait();
  }

  @Override
  protected void onPostExecute(GraphResponse response) {
    request.deliver(response);
  }
}
