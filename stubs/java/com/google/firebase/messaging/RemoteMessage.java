// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message and
// its key/value data.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the recipient and the data map; the library's message also carries fields such as the
 * sender, message id and notification, which this one lacks.
 */
public final class RemoteMessage {
  private final String to;
  private final Map<String, String> data;

  private RemoteMessage(String to, Map<String, String> data) {
    this.to = to;
    this.data = Collections.unmodifiableMap(new HashMap<>(data));
  }

  public String getTo() {
    return to;
  }

  public Map<String, String> getData() {
    return data;
  }

  public static final class Builder {
    private final String to;
    private final Map<String, String> data = new HashMap<>();

    public Builder(String to) {
      this.to = to;
    }

    public Builder addData(String key, String value) {
      data.put(key, value);
      return this;
    }

    public RemoteMessage build() {
      return new RemoteMessage(to, data);
    }
  }
}
