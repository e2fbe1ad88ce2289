// Stand-in for com.twilio.video.NetworkQualityConfiguration (Twilio Programmable Video, not served here): the network quality detail wanted for the local and the remote participants.
package com.twilio.video;

public class NetworkQualityConfiguration {
  public final NetworkQualityVerbosity local;
  public final NetworkQualityVerbosity remote;

  public NetworkQualityConfiguration(NetworkQualityVerbosity local, NetworkQualityVerbosity remote) {
    if (local == NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_NONE) {
      throw new IllegalArgumentException("The local verbosity must not be NETWORK_QUALITY_VERBOSITY_NONE");
    }
    this.local = local;
    this.remote = remote;
  }
}
