/*
 * Creates PricingModelMessageHandler objects from a ChatsModel, a FetchPractitionerHandler and an
 * InAppMessageManager. The constructor only stores the three providers. get reads each provider
 * once and forwards the values to newInstance, which runs the handler constructor, so a new
 * handler comes back on every call. newInstance can also be called directly when the three values
 * are already at hand.
 */
package md.medici.medici.inapp.handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class PricingModelMessageHandler_Factory implements Factory<PricingModelMessageHandler> {
  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  public PricingModelMessageHandler_Factory(Provider<ChatsModel> chatsModelProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    this.chatsModelProvider = chatsModelProvider;
    this.fetchPractitionerHandlerProvider = fetchPractitionerHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
  }

  public static PricingModelMessageHandler_Factory create(Provider<ChatsModel> chatsModelProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider) {
    return new PricingModelMessageHandler_Factory(chatsModelProvider, fetchPractitionerHandlerProvider, inAppMessageManagerProvider);
  }

  /**
   * The three parameter types are all distinct, so the compiler rejects any call that passes them
   * out of order.
   */
  public static PricingModelMessageHandler newInstance(ChatsModel chatsModel,
      FetchPractitionerHandler fetchPractitionerHandler,
      InAppMessageManager inAppMessageManager) {
    return new PricingModelMessageHandler(chatsModel, fetchPractitionerHandler, inAppMessageManager);
  }

  @Override
  public PricingModelMessageHandler get() {
    // Providers are queried left to right: chats model, practitioner fetcher, then message
    // manager.
    return newInstance(chatsModelProvider.get(), fetchPractitionerHandlerProvider.get(), inAppMessageManagerProvider.get());
  }
}
