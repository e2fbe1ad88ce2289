// Stand-in for com.twilio.video.VideoCapturer (Twilio Programmable Video, not served here): a source of video frames for a LocalVideoTrack.
package com.twilio.video;

public interface VideoCapturer {
  /** Whether the frames come from a screen rather than a camera. */
  boolean isScreencast();
}
