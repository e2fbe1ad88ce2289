/*
 * Builds a CountrySelectionViewModel for Dagger from two providers, one for an AnalyticsHandler
 * and one for a FetchActiveCountriesHandler. get() pulls a value from each provider in that order
 * and hands both to newInstance, which calls the view model constructor; create wraps the
 * providers in a new factory.
 */
package md.medici.medici.registration.countryselection;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.activeCountries.FetchActiveCountriesHandler;

public final class CountrySelectionViewModel_Factory implements Factory<CountrySelectionViewModel> {
  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  private final Provider<FetchActiveCountriesHandler> fetchActiveCountriesHandlerProvider;

  public CountrySelectionViewModel_Factory(
      Provider<AnalyticsHandler> analyticsHandlerProvider,
      Provider<FetchActiveCountriesHandler> fetchActiveCountriesHandlerProvider) {
    this.analyticsHandlerProvider = analyticsHandlerProvider;
    this.fetchActiveCountriesHandlerProvider = fetchActiveCountriesHandlerProvider;
  }

  @Override
  public CountrySelectionViewModel get() {
    // Both providers are asked again on every call, so whether view models share handlers depends
    // on how those providers are scoped.
    return newInstance(analyticsHandlerProvider.get(), fetchActiveCountriesHandlerProvider.get());
  }

  public static CountrySelectionViewModel_Factory create(
      Provider<AnalyticsHandler> analyticsHandlerProvider,
      Provider<FetchActiveCountriesHandler> fetchActiveCountriesHandlerProvider) {
    return new CountrySelectionViewModel_Factory(analyticsHandlerProvider, fetchActiveCountriesHandlerProvider);
  }

  public static CountrySelectionViewModel newInstance(AnalyticsHandler analyticsHandler,
      FetchActiveCountriesHandler fetchActiveCountriesHandler) {
    return new CountrySelectionViewModel(analyticsHandler, fetchActiveCountriesHandler);
  }
}
