// Stand-in for com.twilio.video.NetworkQualityLevel (Twilio Programmable Video, not served here): the network quality of a participant, from zero to five bars, or unknown.
package com.twilio.video;

public enum NetworkQualityLevel {
  NETWORK_QUALITY_LEVEL_UNKNOWN,
  NETWORK_QUALITY_LEVEL_ZERO,
  NETWORK_QUALITY_LEVEL_ONE,
  NETWORK_QUALITY_LEVEL_TWO,
  NETWORK_QUALITY_LEVEL_THREE,
  NETWORK_QUALITY_LEVEL_FOUR,
  NETWORK_QUALITY_LEVEL_FIVE
}
