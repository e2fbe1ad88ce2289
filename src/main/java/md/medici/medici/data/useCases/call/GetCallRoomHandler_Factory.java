/*
 * Supplies GetCallRoomHandler objects to Dagger from a stored javax Provider of ChatRepoProvider,
 * which is resolved once for every get() call.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.di.ChatRepoProvider;

public final class GetCallRoomHandler_Factory implements Factory<GetCallRoomHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  public GetCallRoomHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public GetCallRoomHandler get() {
    return newInstance(chatRepoProvider.get());
  }

  public static GetCallRoomHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider) {
    return new GetCallRoomHandler_Factory(chatRepoProvider);
  }

  /**
   * Takes an already resolved ChatRepoProvider; each call constructs a separate GetCallRoomHandler
   * even when given the same argument.
   */
  public static GetCallRoomHandler newInstance(ChatRepoProvider chatRepo) {
    return new GetCallRoomHandler(chatRepo);
  }
}
