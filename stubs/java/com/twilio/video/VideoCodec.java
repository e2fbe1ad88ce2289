// Stand-in for com.twilio.video.VideoCodec (Twilio Programmable Video, not served here): a video codec to prefer when connecting.
package com.twilio.video;

public abstract class VideoCodec {
  private final String name;

  protected VideoCodec(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
