// Stand-in for com.google.android.play.core.tasks.Task (Play Core, not served here): the result of an
// asynchronous Play call, kept by the com.google.android.gms.tasks.Task stand-in; listeners run on the
// main thread once it has completed.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
  private final com.google.android.gms.tasks.Task<ResultT> task;

  Task(com.google.android.gms.tasks.Task<ResultT> task) {
    this.task = task;
  }

  public boolean isSuccessful() {
    return task.isSuccessful();
  }

  public ResultT getResult() {
    return task.getResult();
  }

  public Exception getException() {
    return task.getException();
  }

  public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
    task.addOnCompleteListener(done -> listener.onComplete(this));
    return this;
  }
}
