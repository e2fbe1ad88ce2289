// Stand-in for com.twilio.video.LocalDataTrack (Twilio Programmable Video, not served here): a data channel of this device (none is made here).
package com.twilio.video;

public class LocalDataTrack {
  LocalDataTrack() {
  }
}
