// Stand-in for com.twilio.video.NetworkQualityVerbosity (Twilio Programmable Video, not served here): how much network quality detail is reported.
package com.twilio.video;

public enum NetworkQualityVerbosity {
  NETWORK_QUALITY_VERBOSITY_NONE,
  NETWORK_QUALITY_VERBOSITY_MINIMAL
}
