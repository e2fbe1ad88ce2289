// Stand-in for com.twilio.video.StatsListener (Twilio Programmable Video, not served here): receives the stats reports of a room.
package com.twilio.video;

import java.util.List;

public interface StatsListener {
  void onStats(List<StatsReport> statsReports);
}
