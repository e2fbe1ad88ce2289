// Stand-in for com.twilio.video.RemoteDataTrack (Twilio Programmable Video, not served here): a data channel of another participant (none joins here).
package com.twilio.video;

public class RemoteDataTrack {
  RemoteDataTrack() {
  }
}
