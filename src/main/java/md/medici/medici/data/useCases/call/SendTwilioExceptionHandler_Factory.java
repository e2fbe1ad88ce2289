/*
 * Supplies SendTwilioExceptionHandler objects to Dagger from a stored provider of
 * ChatRepoProvider, which is resolved again inside every get() call.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class SendTwilioExceptionHandler_Factory implements Factory<SendTwilioExceptionHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public SendTwilioExceptionHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SendTwilioExceptionHandler get() {
    // Each call builds a separate handler instance through newInstance, even when the provider
    // returns the same ChatRepoProvider.
    return newInstance(chatRepoProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static SendTwilioExceptionHandler_Factory create(
      Provider<ChatRepoProvider> chatRepoProvider) {
    return new SendTwilioExceptionHandler_Factory(chatRepoProvider);
  }

  public static SendTwilioExceptionHandler newInstance(ChatRepoProvider chatRepo) {
    return new SendTwilioExceptionHandler(chatRepo);
  }
}
