// Stand-in for com.twilio.video.RemoteDataTrackPublication (Twilio Programmable Video, not served here): a data track published by another participant (none joins here).
package com.twilio.video;

public class RemoteDataTrackPublication {
  private final String trackSid;

  RemoteDataTrackPublication(String trackSid) {
    this.trackSid = trackSid;
  }

  public String getTrackSid() {
    return trackSid;
  }
}
