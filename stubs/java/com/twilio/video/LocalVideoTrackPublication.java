// Stand-in for com.twilio.video.LocalVideoTrackPublication (Twilio Programmable Video, not served here): a local video track as published in a room.
package com.twilio.video;

public class LocalVideoTrackPublication {
  private final LocalVideoTrack track;

  LocalVideoTrackPublication(LocalVideoTrack track) {
    this.track = track;
  }

  public LocalVideoTrack getLocalVideoTrack() {
    return track;
  }
}
