// Stand-in for com.twilio.video.OpusCodec (Twilio Programmable Video, not served here): the Opus audio codec.
package com.twilio.video;

public class OpusCodec extends AudioCodec {
  public static final String NAME = "opus";

  public OpusCodec() {
    super(NAME);
  }
}
