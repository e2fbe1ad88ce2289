/*
 * Produces AddressViewModel instances for dagger.internal.Factory from providers of an Android
 * Context, a PlacesSearch and an AnalyticsHandler. get() resolves each provider once, in that
 * order, and passes the results through newInstance to the view model constructor. Each call
 * therefore returns a new instance.
 */
package md.medici.medici.main.address;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.utils.placesSearch.PlacesSearch;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesSearch> placesSearchProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * There are no null checks here; a null provider fails only when get() calls it.
   */
  public AddressViewModel_Factory(Provider<Context> contextProvider,
      Provider<PlacesSearch> placesSearchProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.placesSearchProvider = placesSearchProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(contextProvider.get(), placesSearchProvider.get(), analyticsHandlerProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PlacesSearch> placesSearchProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new AddressViewModel_Factory(contextProvider, placesSearchProvider, analyticsHandlerProvider);
  }

  /**
   * Direct construction path that bypasses the providers; get() delegates here.
   */
  public static AddressViewModel newInstance(Context context, PlacesSearch placesSearch,
      AnalyticsHandler analyticsHandler) {
    return new AddressViewModel(context, placesSearch, analyticsHandler);
  }
}
