/*
 * Builds SendPrescriptionMessageHandler instances from a single ChatRepoProvider provider: get()
 * resolves it and passes the result to newInstance, and create wraps the constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class SendPrescriptionMessageHandler_Factory implements Factory<SendPrescriptionMessageHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public SendPrescriptionMessageHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SendPrescriptionMessageHandler get() {
    // No instance is kept, so each call returns a new handler around whatever the provider hands
    // back.
    return newInstance(chatRepoProvider.get());
  }

  public static SendPrescriptionMessageHandler_Factory create(
      Provider<ChatRepoProvider> chatRepoProvider) {
    return new SendPrescriptionMessageHandler_Factory(chatRepoProvider);
  }

  public static SendPrescriptionMessageHandler newInstance(ChatRepoProvider chatRepo) {
    return new SendPrescriptionMessageHandler(chatRepo);
  }
}
