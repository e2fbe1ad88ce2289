// Stand-in for com.twilio.video.RemoteVideoTrack (Twilio Programmable Video, not served here): the video of another participant (none joins here), shown through its sinks.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoTrack {
  private final List<VideoSink> sinks = new ArrayList<>();

  RemoteVideoTrack() {
  }

  public synchronized void addSink(VideoSink sink) {
    if (!sinks.contains(sink)) sinks.add(sink);
  }
}
