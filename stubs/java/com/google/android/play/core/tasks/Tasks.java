// Stand-in helper for Play Core tasks: a task that is already complete with a result, used by the
// app-update stand-in.
package com.google.android.play.core.tasks;

public final class Tasks {
  private Tasks() {
  }

  public static <ResultT> Task<ResultT> forResult(ResultT result) {
    return new Task<>(com.google.android.gms.tasks.Tasks.forResult(result));
  }
}
