/*
 * Builds RemoveParticipantHandler instances from a ChatParticipantService provider and an
 * UpdateLocalChatHandler provider. get() pulls one value from each, in that order, and passes them
 * to newInstance; create wraps the constructor so callers can build the factory from the two
 * providers.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ChatParticipantService;

public final class RemoveParticipantHandler_Factory implements Factory<RemoveParticipantHandler> {
  /**
   * Supplies the ChatParticipantService given to the handler as its first constructor argument.
   */
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  private final Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;

  public RemoveParticipantHandler_Factory(Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.updateLocalChatHandlerProvider = updateLocalChatHandlerProvider;
  }

  @Override
  public RemoveParticipantHandler get() {
    // A new handler is built on every call; whether the dependencies themselves are shared depends
    // on what the providers return.
    return newInstance(coreChatsRepositoryProvider.get(), updateLocalChatHandlerProvider.get());
  }

  public static RemoveParticipantHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    return new RemoveParticipantHandler_Factory(coreChatsRepositoryProvider, updateLocalChatHandlerProvider);
  }

  public static RemoveParticipantHandler newInstance(ChatParticipantService coreChatsRepository,
      UpdateLocalChatHandler updateLocalChatHandler) {
    return new RemoveParticipantHandler(coreChatsRepository, updateLocalChatHandler);
  }
}
