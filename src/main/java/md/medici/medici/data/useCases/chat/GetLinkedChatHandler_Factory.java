/*
 * Builds GetLinkedChatHandler for Dagger from a FetchParamsHandler from the user use cases, a
 * StartChatHandler and a ChatsModel. The three providers are held until get(), which resolves them
 * in that order. It then passes the values through newInstance to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.useCases.user.FetchParamsHandler;

public final class GetLinkedChatHandler_Factory implements Factory<GetLinkedChatHandler> {
  /**
   * Provider of FetchParamsHandler, stored under the name paramsHandler.
   */
  private final Provider<FetchParamsHandler> paramsHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  public GetLinkedChatHandler_Factory(Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider, Provider<ChatsModel> chatsModelProvider) {
    this.paramsHandlerProvider = paramsHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.chatsModelProvider = chatsModelProvider;
  }

  /**
   * Resolving StartChatHandler here builds or fetches that handler as well. Its own dependencies
   * are therefore resolved whenever a linked-chat handler is requested.
   */
  @Override
  public GetLinkedChatHandler get() {
    return newInstance(paramsHandlerProvider.get(), startChatHandlerProvider.get(), chatsModelProvider.get());
  }

  public static GetLinkedChatHandler_Factory create(Provider<FetchParamsHandler> paramsHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider, Provider<ChatsModel> chatsModelProvider) {
    return new GetLinkedChatHandler_Factory(paramsHandlerProvider, startChatHandlerProvider, chatsModelProvider);
  }

  /**
   * The parameter order is params handler, start-chat handler, chats model.
   */
  public static GetLinkedChatHandler newInstance(FetchParamsHandler paramsHandler,
      StartChatHandler startChatHandler, ChatsModel chatsModel) {
    return new GetLinkedChatHandler(paramsHandler, startChatHandler, chatsModel);
  }
}
