// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served here):
// events are kept in memory in this process (loggedEvents, stand-in only) and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;
  private final List<Event> events = new ArrayList<>();
  private final Map<String, String> userProperties = new HashMap<>();
  private String userId;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    synchronized (events) {
      events.add(new Event(name, params == null ? null : new Bundle(params)));
    }
  }

  public synchronized void setUserId(String id) {
    userId = id;
  }

  /** A null value removes the property. */
  public synchronized void setUserProperty(String name, String value) {
    if (value == null) userProperties.remove(name);
    else userProperties.put(name, value);
  }

  /** Forgets the user id, the user properties and the events logged. */
  public synchronized void resetAnalyticsData() {
    userId = null;
    userProperties.clear();
    synchronized (events) {
      events.clear();
    }
  }

  /** Stand-in only: the current user id. */
  public synchronized String userId() {
    return userId;
  }

  /** Stand-in only: the current user properties. */
  public synchronized Map<String, String> userProperties() {
    return new HashMap<>(userProperties);
  }

  /** Stand-in only: the events logged so far. */
  public List<Event> loggedEvents() {
    synchronized (events) {
      return new ArrayList<>(events);
    }
  }

  /** Stand-in only: one logged event. */
  public static final class Event {
    public final String name;
    public final Bundle params;

    Event(String name, Bundle params) {
      this.name = name;
      this.params = params;
    }
  }
}
