// Stand-in for com.twilio.video.ConnectOptions (Twilio Programmable Video, not served here): what a connect asks for (room, token, tracks, codecs, bitrates, network quality).
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectOptions {
  private final String accessToken;
  private final String roomName;
  private final List<LocalAudioTrack> audioTracks;
  private final List<LocalVideoTrack> videoTracks;
  /**
   * The codec preferences, encoding parameters, automatic subscription and network quality
   * configuration are stored, but no getter exposes them, so a connect in this stub ignores them,
   * unlike Twilio, where they steer codecs, bitrates, subscription and quality reports.
   */
  private final List<AudioCodec> preferredAudioCodecs;
  private final List<VideoCodec> preferredVideoCodecs;
  private final EncodingParameters encodingParameters;
  private final boolean automaticSubscription;
  private final boolean networkQuality;
  private final NetworkQualityConfiguration networkQualityConfiguration;

  private ConnectOptions(Builder b) {
    accessToken = b.accessToken;
    roomName = b.roomName;
    audioTracks = Collections.unmodifiableList(new ArrayList<>(b.audioTracks));
    videoTracks = Collections.unmodifiableList(new ArrayList<>(b.videoTracks));
    preferredAudioCodecs = Collections.unmodifiableList(new ArrayList<>(b.preferredAudioCodecs));
    preferredVideoCodecs = Collections.unmodifiableList(new ArrayList<>(b.preferredVideoCodecs));
    encodingParameters = b.encodingParameters;
    automaticSubscription = b.automaticSubscription;
    networkQuality = b.networkQuality;
    networkQualityConfiguration = b.networkQualityConfiguration;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getRoomName() {
    return roomName;
  }

  public List<LocalAudioTrack> getAudioTracks() {
    return audioTracks;
  }

  public List<LocalVideoTrack> getVideoTracks() {
    return videoTracks;
  }

  public boolean isNetworkQualityEnabled() {
    return networkQuality;
  }

  public static final class Builder {
    private final String accessToken;
    private String roomName = "";
    private List<LocalAudioTrack> audioTracks = new ArrayList<>();
    private List<LocalVideoTrack> videoTracks = new ArrayList<>();
    private List<AudioCodec> preferredAudioCodecs = new ArrayList<>();
    private List<VideoCodec> preferredVideoCodecs = new ArrayList<>();
    private EncodingParameters encodingParameters;
    private boolean automaticSubscription = true;
    private boolean networkQuality;
    private NetworkQualityConfiguration networkQualityConfiguration;

    public Builder(String accessToken) {
      this.accessToken = accessToken;
    }

    public Builder roomName(String roomName) {
      this.roomName = roomName;
      return this;
    }

    public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
      this.audioTracks = new ArrayList<>(audioTracks);
      return this;
    }

    public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
      this.videoTracks = new ArrayList<>(videoTracks);
      return this;
    }

    public Builder preferAudioCodecs(List<AudioCodec> codecs) {
      this.preferredAudioCodecs = new ArrayList<>(codecs);
      return this;
    }

    public Builder preferVideoCodecs(List<VideoCodec> codecs) {
      this.preferredVideoCodecs = new ArrayList<>(codecs);
      return this;
    }

    public Builder encodingParameters(EncodingParameters encodingParameters) {
      this.encodingParameters = encodingParameters;
      return this;
    }

    public Builder enableAutomaticSubscription(boolean enable) {
      this.automaticSubscription = enable;
      return this;
    }

    public Builder enableNetworkQuality(boolean enable) {
      this.networkQuality = enable;
      return this;
    }

    public Builder networkQualityConfiguration(NetworkQualityConfiguration configuration) {
      this.networkQualityConfiguration = configuration;
      return this;
    }

    public ConnectOptions build() {
      return new ConnectOptions(this);
    }
  }
}
