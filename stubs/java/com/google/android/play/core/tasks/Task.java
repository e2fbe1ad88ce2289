// Stand-in for com.google.android.play.core.tasks.Task (Play Core, not served here): the result of an
// asynchronous Play call; listeners run on the main thread once it has completed.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<ResultT> {
  private final List<OnCompleteListener<ResultT>> listeners = new ArrayList<>();
  private boolean complete;
  private ResultT result;
  private Exception exception;

  Task() {
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized ResultT getResult() {
    if (!complete) throw new IllegalStateException("Task is not yet complete");
    if (exception != null) throw new IllegalStateException(exception);
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    post(listener);
    return this;
  }

  void complete(ResultT result, Exception exception) {
    List<OnCompleteListener<ResultT>> toCall;
    synchronized (this) {
      if (complete) throw new IllegalStateException("Task is already complete");
      this.complete = true;
      this.result = result;
      this.exception = exception;
      toCall = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (OnCompleteListener<ResultT> listener : toCall) post(listener);
  }

  private void post(final OnCompleteListener<ResultT> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
  }
}
