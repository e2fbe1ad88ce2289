/*
 * Supplies AcceptCallHandler objects to Dagger, each built from the ChatRepoProvider value that a
 * javax Provider returns when get() is called.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class AcceptCallHandler_Factory implements Factory<AcceptCallHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public AcceptCallHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public AcceptCallHandler get() {
    // The outer Provider is resolved here, so the handler receives a ChatRepoProvider object, not
    // the javax Provider that wraps it.
    return newInstance(chatRepoProvider.get());
  }

  public static AcceptCallHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider) {
    return new AcceptCallHandler_Factory(chatRepoProvider);
  }

  public static AcceptCallHandler newInstance(ChatRepoProvider chatRepo) {
    return new AcceptCallHandler(chatRepo);
  }
}
