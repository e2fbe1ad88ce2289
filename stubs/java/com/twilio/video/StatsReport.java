// Stand-in for com.twilio.video.StatsReport (Twilio Programmable Video, not served here): the stats of the local tracks of one connection.
package com.twilio.video;

import java.util.Collections;
import java.util.List;

public class StatsReport {
  private final String peerConnectionId;
  private final List<LocalTrackStats> localAudioTrackStats;
  private final List<LocalTrackStats> localVideoTrackStats;

  StatsReport(String peerConnectionId, List<LocalTrackStats> audio, List<LocalTrackStats> video) {
    this.peerConnectionId = peerConnectionId;
    this.localAudioTrackStats = Collections.unmodifiableList(audio);
    this.localVideoTrackStats = Collections.unmodifiableList(video);
  }

  public String getPeerConnectionId() {
    return peerConnectionId;
  }

  public List<LocalTrackStats> getLocalAudioTrackStats() {
    return localAudioTrackStats;
  }

  public List<LocalTrackStats> getLocalVideoTrackStats() {
    return localVideoTrackStats;
  }
}
