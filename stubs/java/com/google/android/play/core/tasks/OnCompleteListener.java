// Stand-in for com.google.android.play.core.tasks.OnCompleteListener (Play Core): called once a Task
// has completed.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
  void onComplete(Task<ResultT> task);
}
