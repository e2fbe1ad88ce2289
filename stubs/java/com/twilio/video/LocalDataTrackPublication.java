// Stand-in for com.twilio.video.LocalDataTrackPublication (Twilio Programmable Video, not served here): a local data track as published in a room.
package com.twilio.video;

public class LocalDataTrackPublication {
  private final LocalDataTrack track;

  LocalDataTrackPublication(LocalDataTrack track) {
    this.track = track;
  }

  public LocalDataTrack getLocalDataTrack() {
    return track;
  }
}
