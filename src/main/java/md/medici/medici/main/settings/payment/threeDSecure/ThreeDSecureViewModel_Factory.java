/*
 * Creates ThreeDSecureViewModel objects from a ThreeDSecureService and an ApiConfig. The
 * constructor and the static create both only capture the two providers. The dependencies are
 * fetched once per get() call and then passed through newInstance to the view model constructor.
 * Callers that already hold both objects can skip the providers and call newInstance directly.
 */
package md.medici.medici.main.settings.payment.threeDSecure;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ThreeDSecureService;
import md.medici.medici.utils.ApiConfig;

public final class ThreeDSecureViewModel_Factory implements Factory<ThreeDSecureViewModel> {
  private final Provider<ThreeDSecureService> threeDSecureServiceProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public ThreeDSecureViewModel_Factory(Provider<ThreeDSecureService> threeDSecureServiceProvider,
      Provider<ApiConfig> apiConfigProvider) {
    this.threeDSecureServiceProvider = threeDSecureServiceProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public ThreeDSecureViewModel get() {
    return newInstance(threeDSecureServiceProvider.get(), apiConfigProvider.get());
  }

  public static ThreeDSecureViewModel_Factory create(
      Provider<ThreeDSecureService> threeDSecureServiceProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new ThreeDSecureViewModel_Factory(threeDSecureServiceProvider, apiConfigProvider);
  }

  public static ThreeDSecureViewModel newInstance(ThreeDSecureService threeDSecureService,
      ApiConfig apiConfig) {
    return new ThreeDSecureViewModel(threeDSecureService, apiConfig);
  }
}
