// Stand-in for com.twilio.video.RemoteAudioTrackPublication (Twilio Programmable Video, not served here): a audio track published by another participant (none joins here).
package com.twilio.video;

public class RemoteAudioTrackPublication {
  private final String trackSid;

  RemoteAudioTrackPublication(String trackSid) {
    this.trackSid = trackSid;
  }

  public String getTrackSid() {
    return trackSid;
  }
}
