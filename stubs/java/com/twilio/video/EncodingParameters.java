// Stand-in for com.twilio.video.EncodingParameters (Twilio Programmable Video, not served here): the highest audio and video bitrates to send (0 for no limit).
package com.twilio.video;

public class EncodingParameters {
  public final int maxAudioBitrate;
  public final int maxVideoBitrate;

  public EncodingParameters(int maxAudioBitrate, int maxVideoBitrate) {
    this.maxAudioBitrate = maxAudioBitrate;
    this.maxVideoBitrate = maxVideoBitrate;
  }
}
