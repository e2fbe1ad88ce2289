// Stand-in for com.twilio.video.VideoView (Twilio Programmable Video, not served here): a view that shows a video track; with no frames flowing here it stays blank (black).
package com.twilio.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoSink {
  private boolean mirror;

  public VideoView(Context context) {
    this(context, null);
  }

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
  }

  public void setMirror(boolean mirror) {
    this.mirror = mirror;
    setScaleX(mirror ? -1f : 1f);
  }
}
