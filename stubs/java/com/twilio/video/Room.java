// Stand-in for com.twilio.video.Room (Twilio Programmable Video, not served here): a room joined on this device only. It connects (onConnected on the main thread) with its own local participant and no remote participants; disconnect reports onDisconnected. Stats list the local tracks with nothing sent.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Room {
  public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final String sid = "RM" + UUID.randomUUID().toString().replace("-", "");
  private final String name;
  private final Listener listener;
  private final LocalParticipant localParticipant;
  private State state = State.CONNECTING;

  Room(ConnectOptions options, Listener listener) {
    this.name = options.getRoomName();
    this.listener = listener;
    this.localParticipant = new LocalParticipant(identityOf(options.getAccessToken()), options);
  }

  void startConnecting() {
    main.post(() -> {
      synchronized (this) {
        if (state != State.CONNECTING) return;
        state = State.CONNECTED;
      }
      listener.onConnected(this);
    });
  }

  public String getSid() {
    return sid;
  }

  public String getName() {
    return name;
  }

  public synchronized State getState() {
    return state;
  }

  /** Null until connected. */
  public synchronized LocalParticipant getLocalParticipant() {
    return state == State.CONNECTED ? localParticipant : null;
  }

  /** Nobody else joins a room on this device. */
  public List<RemoteParticipant> getRemoteParticipants() {
    return Collections.emptyList();
  }

  public void disconnect() {
    synchronized (this) {
      if (state == State.DISCONNECTED) return;
      state = State.DISCONNECTED;
    }
    main.post(() -> listener.onDisconnected(this, null));
  }

  public void getStats(StatsListener statsListener) {
    List<LocalTrackStats> audio = new ArrayList<>();
    for (int i = 0; i < localParticipant.getLocalAudioTracks().size(); i++) audio.add(new LocalTrackStats(0L, 0, 0L));
    List<LocalTrackStats> video = new ArrayList<>();
    for (int i = 0; i < localParticipant.getLocalVideoTracks().size(); i++) video.add(new LocalTrackStats(0L, 0, 0L));
    final List<StatsReport> reports = Collections.singletonList(new StatsReport(localParticipant.getSid(), audio, video));
    main.post(() -> statsListener.onStats(reports));
  }

  /** The identity granted by the access token (a JWT with grants.identity), or "" when it names none. */
  private static String identityOf(String accessToken) {
    try {
      String[] parts = accessToken.split("\\.");
      if (parts.length < 2) return "";
      String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
      JSONObject grants = new JSONObject(payload).optJSONObject("grants");
      return grants == null ? "" : grants.optString("identity", "");
    } catch (Exception e) {
      return "";
    }
  }

  public interface Listener {
    void onConnected(Room room);

    void onConnectFailure(Room room, TwilioException twilioException);

    void onReconnecting(Room room, TwilioException twilioException);

    void onReconnected(Room room);

    void onDisconnected(Room room, TwilioException twilioException);

    void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

    void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

    void onRecordingStarted(Room room);

    void onRecordingStopped(Room room);
  }
}
