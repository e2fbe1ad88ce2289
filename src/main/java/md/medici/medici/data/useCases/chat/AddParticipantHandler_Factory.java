/*
 * Builds AddParticipantHandler objects for Dagger. It pulls a ChatParticipantService and an
 * UpdateLocalChatHandler from their providers and passes them, in that order, to the handler's
 * constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ChatParticipantService;

public final class AddParticipantHandler_Factory implements Factory<AddParticipantHandler> {
  /**
   * Supplies the ChatParticipantService that becomes the handler's first constructor argument,
   * though the field name speaks of a repository.
   */
  private final Provider<ChatParticipantService> coreChatsRepositoryProvider;

  private final Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;

  public AddParticipantHandler_Factory(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    this.coreChatsRepositoryProvider = coreChatsRepositoryProvider;
    this.updateLocalChatHandlerProvider = updateLocalChatHandlerProvider;
  }

  /**
   * Each call resolves both providers again and builds a new handler. The constructor does not
   * check for a null provider, so one only fails here, as a NullPointerException.
   */
  @Override
  public AddParticipantHandler get() {
    return newInstance(coreChatsRepositoryProvider.get(), updateLocalChatHandlerProvider.get());
  }

  public static AddParticipantHandler_Factory create(
      Provider<ChatParticipantService> coreChatsRepositoryProvider,
      Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider) {
    return new AddParticipantHandler_Factory(coreChatsRepositoryProvider, updateLocalChatHandlerProvider);
  }

  /**
   * Builds the handler straight from dependencies that already exist, without providers. The
   * argument order must match the handler's constructor.
   */
  public static AddParticipantHandler newInstance(
      ChatParticipantService coreChatsRepository,
      UpdateLocalChatHandler updateLocalChatHandler) {
    return new AddParticipantHandler(coreChatsRepository, updateLocalChatHandler);
  }
}
