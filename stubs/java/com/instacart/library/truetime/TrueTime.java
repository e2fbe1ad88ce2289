// Stand-in for com.instacart.library.truetime.TrueTime (not served here): no NTP server is asked; the
// true time is the device clock, available once initialize() has run.
package com.instacart.library.truetime;

import android.content.Context;

import java.util.Date;

public class TrueTime {
  private static final TrueTime INSTANCE = new TrueTime();
  private static volatile boolean initialized;
  private String ntpHost = "1.us.pool.ntp.org";
  private int connectionTimeoutMs = 30000;

  public static TrueTime build() {
    return INSTANCE;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /** The current time; throws until initialize() has run, as the real clock does before its first sync. */
  public static Date now() {
    if (!initialized) throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    return new Date(System.currentTimeMillis());
  }

  public synchronized TrueTime withNtpHost(String ntpHost) {
    this.ntpHost = ntpHost;
    return this;
  }

  public synchronized TrueTime withConnectionTimeout(int timeoutInMillis) {
    this.connectionTimeoutMs = timeoutInMillis;
    return this;
  }

  public TrueTime withLoggingEnabled(boolean enabled) {
    return this;
  }

  public TrueTime withSharedPreferencesCache(Context context) {
    return this;
  }

  public void initialize() {
    initialized = true;
  }
}
