/*
 * Creates ResponseTimeMessageHandler objects from the same three dependency types, in the same
 * order, as PricingModelMessageHandler_Factory. The providers are stored at construction and read
 * only in get, which forwards one value from each to newInstance. Nothing is cached, so each get
 * call returns a new handler.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class ResponseTimeMessageHandler_Factory implements Factory<ResponseTimeMessageHandler> {
  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  public ResponseTimeMessageHandler_Factory(Provider<ChatsModel> chatsModelProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    this.chatsModelProvider = chatsModelProvider;
    this.fetchPractitionerHandlerProvider = fetchPractitionerHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
  }

  /**
   * Equivalent to calling the public constructor with the same three providers; none of them is
   * called here.
   */
  public static ResponseTimeMessageHandler_Factory create(Provider<ChatsModel> chatsModelProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    return new ResponseTimeMessageHandler_Factory(chatsModelProvider, fetchPractitionerHandlerProvider, inAppMessageManagerProvider);
  }

  public static ResponseTimeMessageHandler newInstance(ChatsModel chatsModel,
      FetchPractitionerHandler fetchPractitionerHandler,
      InAppMessageManager inAppMessageManager) {
    return new ResponseTimeMessageHandler(chatsModel, fetchPractitionerHandler, inAppMessageManager);
  }

  @Override
  public ResponseTimeMessageHandler get() {
    // Each provider is called once, left to right, with the chats model first and the message
    // manager last.
    return newInstance(chatsModelProvider.get(), fetchPractitionerHandlerProvider.get(), inAppMessageManagerProvider.get());
  }
}
