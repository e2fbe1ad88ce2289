/*
 * Builds HelpAndSupportViewModel objects around a CurrentUserCountryHandler taken from a Dagger
 * Provider. The constructor and create only store the provider, and each get call fetches a
 * handler and passes it to newInstance, so no handler is requested until a view model is needed.
 */
package md.medici.medici.main.helpAndSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class HelpAndSupportViewModel_Factory implements Factory<HelpAndSupportViewModel> {
  private final Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider;

  public HelpAndSupportViewModel_Factory(
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider) {
    this.currentUserCountryHandlerProvider = currentUserCountryHandlerProvider;
  }

  @Override
  public HelpAndSupportViewModel get() {
    return newInstance(currentUserCountryHandlerProvider.get());
  }

  public static HelpAndSupportViewModel_Factory create(
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider) {
    return new HelpAndSupportViewModel_Factory(currentUserCountryHandlerProvider);
  }

  /**
   * Lets callers that already hold a handler build the view model without a provider.
   */
  public static HelpAndSupportViewModel newInstance(
      CurrentUserCountryHandler currentUserCountryHandler) {
    return new HelpAndSupportViewModel(currentUserCountryHandler);
  }
}
