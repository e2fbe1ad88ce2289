// Stand-in for com.twilio.video.LocalParticipant (Twilio Programmable Video, not served here): this device in a room: it publishes local tracks (onXTrackPublished on the main thread). Tracks given in the connect options are published as it joins; a video track published later reaches the room's other participants.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class LocalParticipant {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String sid = "PA" + UUID.randomUUID().toString().replace("-", "");
  private final String identity;
  private final NetworkQualityLevel networkQualityLevel;
  private final List<LocalAudioTrackPublication> audioPublications = new ArrayList<>();
  private final List<LocalVideoTrackPublication> videoPublications = new ArrayList<>();
  /**
   * Nothing adds to this list because this stub has no publishTrack for a LocalDataTrack, unlike
   * Twilio, which publishes data tracks.
   */
  private final List<LocalDataTrackPublication> dataPublications = new ArrayList<>();
  private Listener listener;
  /** The room that this participant joined; its other participants subscribe to the video published here. */
  Room room;

  LocalParticipant(String identity, ConnectOptions options) {
    this.identity = identity;
    // Quality is measured against a media server; with none it stays unknown.
    this.networkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN;
    for (LocalAudioTrack track : options.getAudioTracks()) audioPublications.add(new LocalAudioTrackPublication(track));
    for (LocalVideoTrack track : options.getVideoTracks()) videoPublications.add(new LocalVideoTrackPublication(track));
  }

  public String getSid() {
    return sid;
  }

  public String getIdentity() {
    return identity;
  }

  public synchronized NetworkQualityLevel getNetworkQualityLevel() {
    return networkQualityLevel;
  }

  public synchronized List<LocalAudioTrackPublication> getLocalAudioTracks() {
    return Collections.unmodifiableList(new ArrayList<>(audioPublications));
  }

  public synchronized List<LocalVideoTrackPublication> getLocalVideoTracks() {
    return Collections.unmodifiableList(new ArrayList<>(videoPublications));
  }

  public synchronized Listener getListener() {
    return listener;
  }

  public synchronized void setListener(Listener listener) {
    this.listener = listener;
  }

  /** Returns false when the track is released or already published. */
  public boolean publishTrack(LocalAudioTrack track) {
    final LocalAudioTrackPublication publication;
    synchronized (this) {
      if (track.isReleased()) return false;
      for (LocalAudioTrackPublication p : audioPublications) if (p.getLocalAudioTrack() == track) return false;
      publication = new LocalAudioTrackPublication(track);
      audioPublications.add(publication);
    }
    // Only this listener hears of an audio publication, and the room's other participants are not
    // told, unlike Twilio, where they get onAudioTrackPublished.
    main.post(() -> {
      Listener l = getListener();
      if (l != null) l.onAudioTrackPublished(this, publication);
    });
    return true;
  }

  public boolean publishTrack(LocalVideoTrack track) {
    final LocalVideoTrackPublication publication;
    synchronized (this) {
      if (track.isReleased()) return false;
      for (LocalVideoTrackPublication p : videoPublications) if (p.getLocalVideoTrack() == track) return false;
      publication = new LocalVideoTrackPublication(track);
      videoPublications.add(publication);
    }
    main.post(() -> {
      Listener l = getListener();
      if (l != null) l.onVideoTrackPublished(this, publication);
      Room joined;
      synchronized (this) {
        joined = room;
      }
      if (joined != null) joined.relayVideoTrack(publication);
    });
    return true;
  }

  public synchronized boolean unpublishTrack(LocalAudioTrack track) {
    for (LocalAudioTrackPublication p : audioPublications) {
      if (p.getLocalAudioTrack() == track) return audioPublications.remove(p);
    }
    return false;
  }

  /**
   * Unpublishing only drops the local publication, so the other rooms' participants get no
   * onVideoTrackUnpublished, unlike Twilio, which notifies them.
   */
  public synchronized boolean unpublishTrack(LocalVideoTrack track) {
    for (LocalVideoTrackPublication p : videoPublications) {
      if (p.getLocalVideoTrack() == track) return videoPublications.remove(p);
    }
    return false;
  }

  /**
   * In this stub only the two published callbacks fire, because publishing cannot fail here and
   * the quality level never leaves unknown.
   */
  public interface Listener {
    void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication publication);

    void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack track, TwilioException twilioException);

    void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication publication);

    void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack track, TwilioException twilioException);

    void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication publication);

    void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack track, TwilioException twilioException);

    void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel);
  }
}
