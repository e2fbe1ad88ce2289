// Stand-in for com.twilio.video.Video (Twilio Programmable Video, not served here): connects to a room locally: no Twilio server, no media. The room reports onConnected on the main thread with its own local participant and no remote ones.
package com.twilio.video;

import android.content.Context;

public final class Video {
  private Video() {
  }

  public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
    if (options == null || options.getAccessToken() == null || options.getAccessToken().isEmpty()) {
      throw new IllegalArgumentException("ConnectOptions with an access token are required");
    }
    Room room = new Room(context, options, listener);
    room.startConnecting();
    return room;
  }
}
