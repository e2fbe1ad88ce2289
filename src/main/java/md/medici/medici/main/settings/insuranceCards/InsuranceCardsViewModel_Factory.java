/*
 * Creates InsuranceCardsViewModel objects for Dagger from providers for an InsuranceCardsHandler
 * and a CurrentUserCountryHandler. get resolves both and passes them to newInstance, which runs
 * the constructor. create and the public constructor are equivalent ways to build the factory, and
 * neither touches the providers.
 */
package md.medici.medici.main.settings.insuranceCards;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.insurance.InsuranceCardsHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class InsuranceCardsViewModel_Factory implements Factory<InsuranceCardsViewModel> {
  private final Provider<InsuranceCardsHandler> insuranceCardsHandlerProvider;

  /**
   * The field name drops the word User from the type it supplies; newInstance uses the same
   * shortened name.
   */
  private final Provider<CurrentUserCountryHandler> currentCountryHandlerProvider;

  public InsuranceCardsViewModel_Factory(
      Provider<InsuranceCardsHandler> insuranceCardsHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    this.insuranceCardsHandlerProvider = insuranceCardsHandlerProvider;
    this.currentCountryHandlerProvider = currentCountryHandlerProvider;
  }

  @Override
  public InsuranceCardsViewModel get() {
    // Argument order must match the view model constructor; the two types differ, so a swap would
    // not compile.
    return newInstance(insuranceCardsHandlerProvider.get(), currentCountryHandlerProvider.get());
  }

  public static InsuranceCardsViewModel_Factory create(
      Provider<InsuranceCardsHandler> insuranceCardsHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    return new InsuranceCardsViewModel_Factory(insuranceCardsHandlerProvider, currentCountryHandlerProvider);
  }

  public static InsuranceCardsViewModel newInstance(
      InsuranceCardsHandler insuranceCardsHandler,
      CurrentUserCountryHandler currentCountryHandler) {
    return new InsuranceCardsViewModel(insuranceCardsHandler, currentCountryHandler);
  }
}
