// Stand-in for com.twilio.video.LocalAudioTrackPublication (Twilio Programmable Video, not served here): a local audio track as published in a room.
package com.twilio.video;

public class LocalAudioTrackPublication {
  private final LocalAudioTrack track;

  LocalAudioTrackPublication(LocalAudioTrack track) {
    this.track = track;
  }

  public LocalAudioTrack getLocalAudioTrack() {
    return track;
  }
}
