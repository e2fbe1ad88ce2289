/*
 * Supplies LeaveTwilioCallHandler objects to Dagger, passing each one the ChatRepoProvider
 * resolved from a javax Provider at the moment get() is called.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class LeaveTwilioCallHandler_Factory implements Factory<LeaveTwilioCallHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public LeaveTwilioCallHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public LeaveTwilioCallHandler get() {
    return newInstance(chatRepoProvider.get());
  }

  public static LeaveTwilioCallHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider) {
    return new LeaveTwilioCallHandler_Factory(chatRepoProvider);
  }

  /**
   * Builds a new handler from an already resolved ChatRepoProvider, with no provider lookup.
   */
  public static LeaveTwilioCallHandler newInstance(ChatRepoProvider chatRepo) {
    return new LeaveTwilioCallHandler(chatRepo);
  }
}
