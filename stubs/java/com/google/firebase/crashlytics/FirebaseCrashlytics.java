// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, not served
// here): log lines and recorded exceptions are kept in memory in this process and sent nowhere.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private final List<String> logs = new ArrayList<>();
  private final List<Throwable> exceptions = new ArrayList<>();

  private FirebaseCrashlytics() {
  }

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void log(String message) {
    logs.add(message);
  }

  public synchronized void recordException(Throwable throwable) {
    if (throwable == null) return;
    exceptions.add(throwable);
  }

  /** Stand-in only: the lines logged so far. */
  public synchronized List<String> loggedLines() {
    return new ArrayList<>(logs);
  }

  /** Stand-in only: the exceptions recorded so far. */
  public synchronized List<Throwable> recordedExceptions() {
    return new ArrayList<>(exceptions);
  }
}
