// Stand-in for com.twilio.video.AudioCodec (Twilio Programmable Video, not served here): an audio codec to prefer when connecting.
package com.twilio.video;

public abstract class AudioCodec {
  private final String name;

  protected AudioCodec(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
