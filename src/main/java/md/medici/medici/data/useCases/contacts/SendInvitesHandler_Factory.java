/*
 * Builds SendInvitesHandler objects for a Dagger graph by combining two other handlers: a
 * SendInvitationHandler and a CurrentUserCountryHandler from the user use cases. create keeps both
 * providers, and get resolves them and passes them to newInstance. Each request therefore also
 * runs the SendInvitationHandler provider and whatever that provider needs in turn.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class SendInvitesHandler_Factory implements Factory<SendInvitesHandler> {
  private final Provider<SendInvitationHandler> sendInvitationHandlerProvider;

  private final Provider<CurrentUserCountryHandler> currentCountryHandlerProvider;

  public SendInvitesHandler_Factory(
      Provider<SendInvitationHandler> sendInvitationHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    this.sendInvitationHandlerProvider = sendInvitationHandlerProvider;
    this.currentCountryHandlerProvider = currentCountryHandlerProvider;
  }

  @Override
  public SendInvitesHandler get() {
    // The invitation handler comes first and the country handler second, and each call produces a
    // new SendInvitesHandler.
    return newInstance(sendInvitationHandlerProvider.get(), currentCountryHandlerProvider.get());
  }

  public static SendInvitesHandler_Factory create(
      Provider<SendInvitationHandler> sendInvitationHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    return new SendInvitesHandler_Factory(sendInvitationHandlerProvider, currentCountryHandlerProvider);
  }

  public static SendInvitesHandler newInstance(SendInvitationHandler sendInvitationHandler,
      CurrentUserCountryHandler currentCountryHandler) {
    return new SendInvitesHandler(sendInvitationHandler, currentCountryHandler);
  }
}
