// Stand-in for com.twilio.video.LocalVideoTrack (Twilio Programmable Video, not served here): the camera track of this device, fed by a VideoCapturer. It needs the CAMERA permission; no frames are captured, so its sinks show nothing.
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoTrack {
  private final List<VideoSink> sinks = new ArrayList<>();
  private boolean released;

  private LocalVideoTrack() {
  }

  public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer capturer) {
    if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      throw new IllegalStateException("CAMERA permission must be granted to create video track");
    }
    if (capturer == null) throw new NullPointerException("capturer must not be null");
    return new LocalVideoTrack();
  }

  public synchronized boolean isReleased() {
    return released;
  }

  public synchronized void addSink(VideoSink sink) {
    if (!sinks.contains(sink)) sinks.add(sink);
  }

  public synchronized void release() {
    released = true;
    sinks.clear();
  }
}
