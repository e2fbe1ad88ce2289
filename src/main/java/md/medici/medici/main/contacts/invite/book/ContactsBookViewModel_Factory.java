/*
 * Builds ContactsBookViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them on every get call. The static create method wraps three providers
 * into a factory. get then pulls a local-contacts handler, an invite-sending handler and an
 * analytics handler from them in that order. newInstance passes those three straight to the view
 * model constructor. The three provider references are set once in the constructor and are the
 * only state the factory keeps.
 */
package md.medici.medici.main.contacts.invite.book;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.contacts.LocalContactsHandler;
import md.medici.medici.data.useCases.contacts.SendInvitesHandler;

public final class ContactsBookViewModel_Factory implements Factory<ContactsBookViewModel> {
  private final Provider<LocalContactsHandler> localContactsHandlerProvider;

  private final Provider<SendInvitesHandler> sendInvitesHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public ContactsBookViewModel_Factory(Provider<LocalContactsHandler> localContactsHandlerProvider,
      Provider<SendInvitesHandler> sendInvitesHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.localContactsHandlerProvider = localContactsHandlerProvider;
    this.sendInvitesHandlerProvider = sendInvitesHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public ContactsBookViewModel get() {
    // Each call asks every provider again, so whether handlers are shared between view models
    // depends on how those providers are bound, not on this factory.
    return newInstance(localContactsHandlerProvider.get(), sendInvitesHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  public static ContactsBookViewModel_Factory create(
      Provider<LocalContactsHandler> localContactsHandlerProvider,
      Provider<SendInvitesHandler> sendInvitesHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ContactsBookViewModel_Factory(localContactsHandlerProvider, sendInvitesHandlerProvider, analyticsHandlerProvider);
  }

  public static ContactsBookViewModel newInstance(LocalContactsHandler localContactsHandler,
      SendInvitesHandler sendInvitesHandler, AnalyticsHandler analyticsHandler) {
    return new ContactsBookViewModel(localContactsHandler, sendInvitesHandler, analyticsHandler);
  }
}
