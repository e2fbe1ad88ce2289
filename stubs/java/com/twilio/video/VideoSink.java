// Stand-in for com.twilio.video.VideoSink (Twilio Programmable Video, not served here): something that shows the frames of a video track.
package com.twilio.video;

public interface VideoSink {
}
