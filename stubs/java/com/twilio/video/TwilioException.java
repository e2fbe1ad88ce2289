// Stand-in for com.twilio.video.TwilioException (Twilio Programmable Video, not served here): a failed room or track operation, with its Twilio error code.
package com.twilio.video;

public class TwilioException extends Exception {
  private final int code;
  private final String explanation;

  public TwilioException(int code, String message, String explanation) {
    super(message);
    this.code = code;
    this.explanation = explanation;
  }

  public int getCode() {
    return code;
  }

  public String getExplanation() {
    return explanation;
  }
}
