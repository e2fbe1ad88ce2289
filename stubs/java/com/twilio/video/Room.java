// Stand-in for com.twilio.video.Room (Twilio Programmable Video, not served here): a room joined in this process only. It connects (onConnected on the main thread) with its own local participant; the rooms connected in this process under the same name meet as remote participants of each other (onParticipantConnected/Disconnected), as they would on the media server; no media flows. While connected it follows the device's network: losing it reports onReconnecting (signaling connection disconnected), getting it back onReconnected. Disconnect reports onDisconnected. Stats list the local tracks with nothing sent.
package com.twilio.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Room {
  public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Context context;
  private BroadcastReceiver connectivityReceiver;
  private final String sid = "RM" + UUID.randomUUID().toString().replace("-", "");
  private final String name;
  private final Listener listener;
  private final LocalParticipant localParticipant;
  private State state = State.CONNECTING;
  /** The other rooms of the same name as this room sees them, in the order they joined. */
  private final Map<Room, RemoteParticipant> remotes = new LinkedHashMap<>();

  /** The connected rooms of this process, by name (the media server's view). */
  private static final Map<String, List<Room>> CONNECTED = new HashMap<>();

  Room(Context context, ConnectOptions options, Listener listener) {
    this.context = context.getApplicationContext();
    this.name = options.getRoomName();
    this.listener = listener;
    this.localParticipant = new LocalParticipant(identityOf(options.getAccessToken()), options);
    this.localParticipant.room = this;
  }

  void startConnecting() {
    main.post(() -> {
      synchronized (this) {
        if (state != State.CONNECTING) return;
        state = State.CONNECTED;
      }
      List<Room> others;
      synchronized (CONNECTED) {
        List<Room> named = CONNECTED.get(name);
        if (named == null) CONNECTED.put(name, named = new ArrayList<>());
        others = new ArrayList<>(named);
        named.add(this);
      }
      for (Room other : others) {
        synchronized (this) {
          remotes.put(other, other.asRemote());
        }
      }
      watchConnectivity();
      listener.onConnected(this);
      for (Room other : others) {
        RemoteParticipant joined = asRemote();
        synchronized (other) {
          other.remotes.put(this, joined);
        }
        other.listener.onParticipantConnected(other, joined);
      }
    });
  }

  private void watchConnectivity() {
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        onConnectivityChanged();
      }
    };
    synchronized (this) {
      if (state == State.DISCONNECTED) return;
      connectivityReceiver = receiver;
    }
    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  private void onConnectivityChanged() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    boolean online = info != null && info.isConnected();
    synchronized (this) {
      if (online && state == State.RECONNECTING) {
        state = State.CONNECTED;
      } else if (!online && state == State.CONNECTED) {
        state = State.RECONNECTING;
      } else {
        return;
      }
    }
    if (online) {
      listener.onReconnected(this);
    } else {
      listener.onReconnecting(this, new TwilioException("Signaling connection disconnected"));
    }
  }

  /**
   * This room's participant published a video track: the other rooms of its name subscribe to it
   * (onVideoTrackPublished, onVideoTrackSubscribed); no frames flow.
   */
  void relayVideoTrack(LocalVideoTrackPublication publication) {
    List<Room> others;
    synchronized (CONNECTED) {
      List<Room> named = CONNECTED.get(name);
      others = named == null ? new ArrayList<>() : new ArrayList<>(named);
    }
    others.remove(this);
    for (Room other : others) {
      RemoteParticipant self;
      synchronized (other) {
        self = other.remotes.get(this);
      }
      RemoteParticipant.Listener remoteListener = self == null ? null : self.getListener();
      if (remoteListener == null) continue;
      RemoteVideoTrackPublication remote = new RemoteVideoTrackPublication("MT" + UUID.randomUUID().toString().replace("-", ""));
      remoteListener.onVideoTrackPublished(self, remote);
      remoteListener.onVideoTrackSubscribed(self, remote, new RemoteVideoTrack());
    }
  }

  private RemoteParticipant asRemote() {
    return new RemoteParticipant(localParticipant.getSid(), localParticipant.getIdentity());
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
    return state == State.CONNECTED || state == State.RECONNECTING ? localParticipant : null;
  }

  /** The other rooms of this name connected in this process. */
  public synchronized List<RemoteParticipant> getRemoteParticipants() {
    return Collections.unmodifiableList(new ArrayList<>(remotes.values()));
  }

  public void disconnect() {
    final BroadcastReceiver receiver;
    synchronized (this) {
      if (state == State.DISCONNECTED) return;
      state = State.DISCONNECTED;
      remotes.clear();
      receiver = connectivityReceiver;
      connectivityReceiver = null;
    }
    if (receiver != null) main.post(() -> context.unregisterReceiver(receiver));
    List<Room> others;
    synchronized (CONNECTED) {
      List<Room> named = CONNECTED.get(name);
      if (named != null) named.remove(this);
      others = named == null ? Collections.<Room>emptyList() : new ArrayList<>(named);
    }
    main.post(() -> listener.onDisconnected(this, null));
    for (Room other : others) {
      main.post(() -> {
        RemoteParticipant left;
        synchronized (other) {
          left = other.remotes.remove(this);
        }
        if (left != null) other.listener.onParticipantDisconnected(other, left);
      });
    }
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
