/*
 * Builds StartSupportChatHandler instances out of three other handlers: a SupportUserHandler, a
 * StartChatHandler and a LaunchChatActivityHandler. Each comes through its own provider, so get()
 * asks each provider in turn and passes the results to newInstance. Because StartChatHandler is
 * one of the inputs, building this handler also means obtaining a StartChatHandler, whose
 * constructor takes a PatientService and a ChatsModel.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.SupportUserHandler;

public final class StartSupportChatHandler_Factory implements Factory<StartSupportChatHandler> {
  private final Provider<SupportUserHandler> supportUserHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  public StartSupportChatHandler_Factory(Provider<SupportUserHandler> supportUserHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    this.supportUserHandlerProvider = supportUserHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
  }

  @Override
  public StartSupportChatHandler get() {
    // A new handler is returned on every call; the three providers are queried in parameter order.
    return newInstance(supportUserHandlerProvider.get(), startChatHandlerProvider.get(), launchChatActivityHandlerProvider.get());
  }

  public static StartSupportChatHandler_Factory create(
      Provider<SupportUserHandler> supportUserHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    return new StartSupportChatHandler_Factory(supportUserHandlerProvider, startChatHandlerProvider, launchChatActivityHandlerProvider);
  }

  public static StartSupportChatHandler newInstance(SupportUserHandler supportUserHandler,
      StartChatHandler startChatHandler, LaunchChatActivityHandler launchChatActivityHandler) {
    return new StartSupportChatHandler(supportUserHandler, startChatHandler, launchChatActivityHandler);
  }
}
