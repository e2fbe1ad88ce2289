/*
 * Supplies InviteContactNameViewModel objects to Dagger from three injected providers: the current
 * user's country handler, the invitation-sending handler and the analytics handler. create stores
 * the providers. get resolves each of them once per call and forwards the results to newInstance,
 * which calls the view model constructor with the arguments in the same order.
 */
package md.medici.medici.main.contacts.invite.name;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.contacts.SendInvitationHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class InviteContactNameViewModel_Factory implements Factory<InviteContactNameViewModel> {
  private final Provider<CurrentUserCountryHandler> currentCountryHandlerProvider;

  private final Provider<SendInvitationHandler> sendInvitationHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public InviteContactNameViewModel_Factory(
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider,
      Provider<SendInvitationHandler> sendInvitationHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.currentCountryHandlerProvider = currentCountryHandlerProvider;
    this.sendInvitationHandlerProvider = sendInvitationHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public InviteContactNameViewModel get() {
    // The argument order must match newInstance's parameters (country, invitation, analytics).
    // Because the three types differ, a swapped argument fails type checking instead of quietly
    // binding the wrong handler.
    return newInstance(currentCountryHandlerProvider.get(), sendInvitationHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  public static InviteContactNameViewModel_Factory create(
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider,
      Provider<SendInvitationHandler> sendInvitationHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new InviteContactNameViewModel_Factory(currentCountryHandlerProvider, sendInvitationHandlerProvider, analyticsHandlerProvider);
  }

  /**
   * Takes ready handlers rather than providers, so a caller that already holds the dependencies
   * can build the view model without going through get.
   */
  public static InviteContactNameViewModel newInstance(CurrentUserCountryHandler currentCountryHandler,
      SendInvitationHandler sendInvitationHandler, AnalyticsHandler analyticsHandler) {
    return new InviteContactNameViewModel(currentCountryHandler, sendInvitationHandler, analyticsHandler);
  }
}
