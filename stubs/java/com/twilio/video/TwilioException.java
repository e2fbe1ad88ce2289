// Stand-in for com.twilio.video.TwilioException (Twilio Programmable Video, not served here): a failed room or track operation, with its Twilio error code.
package com.twilio.video;

public class TwilioException extends Exception {
  public TwilioException(String message) {
    super(message);
  }
}
