/*
 * Creates PharmacyViewModel instances from two providers, the pharmacy lookup handler and the
 * analytics handler. Both are resolved on each get() call and passed through newInstance.
 */
package md.medici.medici.main.pharmacy;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.pharmacy.GetPharmaciesHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyViewModel_Factory implements Factory<PharmacyViewModel> {
  private final Provider<GetPharmaciesHandler> getPharmaciesHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  // Does no null checks, so a missing provider shows up only later, when get() calls it.
  public PharmacyViewModel_Factory(Provider<GetPharmaciesHandler> getPharmaciesHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.getPharmaciesHandlerProvider = getPharmaciesHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public PharmacyViewModel get() {
    // Each call yields a new view model. The pharmacy handler is resolved before the analytics
    // handler, so a failure in the first skips the second.
    return newInstance(getPharmaciesHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  public static PharmacyViewModel_Factory create(
      Provider<GetPharmaciesHandler> getPharmaciesHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new PharmacyViewModel_Factory(getPharmaciesHandlerProvider, analyticsHandlerProvider);
  }

  public static PharmacyViewModel newInstance(GetPharmaciesHandler getPharmaciesHandler,
      AnalyticsHandler analyticsHandler) {
    return new PharmacyViewModel(getPharmaciesHandler, analyticsHandler);
  }
}
