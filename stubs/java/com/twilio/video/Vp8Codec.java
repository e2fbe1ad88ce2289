// Stand-in for com.twilio.video.Vp8Codec (Twilio Programmable Video, not served here): the VP8 video codec, with or without simulcast.
package com.twilio.video;

public class Vp8Codec extends VideoCodec {
  public static final String NAME = "VP8";
  public final boolean simulcast;

  public Vp8Codec() {
    this(false);
  }

  public Vp8Codec(boolean simulcast) {
    super(NAME);
    this.simulcast = simulcast;
  }
}
