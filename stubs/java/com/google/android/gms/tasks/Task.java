// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks is not on the class path here):
// the result of an asynchronous call; listeners run on the main thread once it has completed.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
  private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  Task() {
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized TResult getResult() {
    if (!complete) throw new IllegalStateException("Task is not yet complete");
    // The real Task throws RuntimeExecutionException here, with the failure as its cause.
    if (exception != null) throw new IllegalStateException(exception);
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    post(listener);
    return this;
  }

  void complete(TResult result, Exception exception) {
    List<OnCompleteListener<TResult>> toCall;
    synchronized (this) {
      if (complete) throw new IllegalStateException("Task is already complete");
      this.complete = true;
      this.result = result;
      this.exception = exception;
      toCall = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (OnCompleteListener<TResult> listener : toCall) post(listener);
  }

  private void post(final OnCompleteListener<TResult> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
  }
}
