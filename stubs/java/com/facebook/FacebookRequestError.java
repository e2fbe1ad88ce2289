// Stand-in for com.facebook.FacebookRequestError (Facebook SDK): why a Graph request failed.
package com.facebook;

public final class FacebookRequestError {
  private final String errorMessage;

  FacebookRequestError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public FacebookException getException() {
    return new FacebookException(errorMessage);
  }

  @Override
  public String toString() {
    return "{FacebookRequestError: " + errorMessage + "}";
  }
}
