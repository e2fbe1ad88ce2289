// Stand-in for com.twilio.video.RemoteAudioTrack (Twilio Programmable Video, not served here): the audio of another participant (none joins here).
package com.twilio.video;

public class RemoteAudioTrack {
  RemoteAudioTrack() {
  }
}
