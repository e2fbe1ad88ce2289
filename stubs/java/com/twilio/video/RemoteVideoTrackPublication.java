// Stand-in for com.twilio.video.RemoteVideoTrackPublication (Twilio Programmable Video, not served here): a video track published by another participant (none joins here).
package com.twilio.video;

public class RemoteVideoTrackPublication {
  private final String trackSid;

  RemoteVideoTrackPublication(String trackSid) {
    this.trackSid = trackSid;
  }

  public String getTrackSid() {
    return trackSid;
  }
}
