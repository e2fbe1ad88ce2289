// Stand-in for com.twilio.video.LocalTrackStats (Twilio Programmable Video, not served here): what one local track has sent (here nothing is).
package com.twilio.video;

public class LocalTrackStats {
  public final long bytesSent;
  public final int packetsSent;
  public final long roundTripTime;

  LocalTrackStats(long bytesSent, int packetsSent, long roundTripTime) {
    this.bytesSent = bytesSent;
    this.packetsSent = packetsSent;
    this.roundTripTime = roundTripTime;
  }
}
