// Stand-in for com.twilio.video.RemoteParticipant (Twilio Programmable Video, not served here): another participant of a room (another room of the same name connected in this process); the video tracks that it publishes are subscribed here (no frames flow).
package com.twilio.video;

public class RemoteParticipant {
  private final String sid;
  private final String identity;
  private Listener listener;

  RemoteParticipant(String sid, String identity) {
    this.sid = sid;
    this.identity = identity;
  }

  public String getSid() {
    return sid;
  }

  public String getIdentity() {
    return identity;
  }

  public synchronized Listener getListener() {
    return listener;
  }

  public synchronized void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Room.relayVideoTrack calls only onVideoTrackPublished and onVideoTrackSubscribed, and only
   * while a listener is set. A video published before setListener is not replayed and cannot be
   * read from the participant later, unlike Twilio, where publications stay listed on it.
   */
  public interface Listener {
    void onAudioTrackPublished(RemoteParticipant p, RemoteAudioTrackPublication publication);

    void onAudioTrackUnpublished(RemoteParticipant p, RemoteAudioTrackPublication publication);

    void onAudioTrackSubscribed(RemoteParticipant p, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

    void onAudioTrackSubscriptionFailed(RemoteParticipant p, RemoteAudioTrackPublication publication, TwilioException e);

    void onAudioTrackUnsubscribed(RemoteParticipant p, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

    void onVideoTrackPublished(RemoteParticipant p, RemoteVideoTrackPublication publication);

    void onVideoTrackUnpublished(RemoteParticipant p, RemoteVideoTrackPublication publication);

    void onVideoTrackSubscribed(RemoteParticipant p, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

    void onVideoTrackSubscriptionFailed(RemoteParticipant p, RemoteVideoTrackPublication publication, TwilioException e);

    void onVideoTrackUnsubscribed(RemoteParticipant p, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

    void onDataTrackPublished(RemoteParticipant p, RemoteDataTrackPublication publication);

    void onDataTrackUnpublished(RemoteParticipant p, RemoteDataTrackPublication publication);

    void onDataTrackSubscribed(RemoteParticipant p, RemoteDataTrackPublication publication, RemoteDataTrack track);

    void onDataTrackSubscriptionFailed(RemoteParticipant p, RemoteDataTrackPublication publication, TwilioException e);

    void onDataTrackUnsubscribed(RemoteParticipant p, RemoteDataTrackPublication publication, RemoteDataTrack track);

    void onAudioTrackEnabled(RemoteParticipant p, RemoteAudioTrackPublication publication);

    void onAudioTrackDisabled(RemoteParticipant p, RemoteAudioTrackPublication publication);

    void onVideoTrackEnabled(RemoteParticipant p, RemoteVideoTrackPublication publication);

    void onVideoTrackDisabled(RemoteParticipant p, RemoteVideoTrackPublication publication);

    void onNetworkQualityLevelChanged(RemoteParticipant p, NetworkQualityLevel networkQualityLevel);
  }
}
