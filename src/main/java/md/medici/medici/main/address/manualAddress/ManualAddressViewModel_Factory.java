/*
 * Produces ManualAddressViewModel instances for dagger.internal.Factory from a PlacesSearch
 * provider and an AnalyticsHandler provider. Each get() call resolves both providers, PlacesSearch
 * first, and builds a new view model through newInstance.
 */
package md.medici.medici.main.address.manualAddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.utils.placesSearch.PlacesSearch;

public final class ManualAddressViewModel_Factory implements Factory<ManualAddressViewModel> {
  private final Provider<PlacesSearch> placesSearchProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public ManualAddressViewModel_Factory(Provider<PlacesSearch> placesSearchProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.placesSearchProvider = placesSearchProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public ManualAddressViewModel get() {
    // If placesSearchProvider.get() throws, analyticsHandlerProvider is never called and no view
    // model is created.
    return newInstance(placesSearchProvider.get(), analyticsHandlerProvider.get());
  }

  public static ManualAddressViewModel_Factory create(
      Provider<PlacesSearch> placesSearchProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ManualAddressViewModel_Factory(placesSearchProvider, analyticsHandlerProvider);
  }

  /**
   * Builds the view model for callers that already hold both objects, without going through
   * providers.
   */
  public static ManualAddressViewModel newInstance(PlacesSearch placesSearch,
      AnalyticsHandler analyticsHandler) {
    return new ManualAddressViewModel(placesSearch, analyticsHandler);
  }
}
