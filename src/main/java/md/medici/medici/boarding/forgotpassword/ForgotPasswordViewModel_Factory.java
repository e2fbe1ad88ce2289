/*
 * Assembles ForgotPasswordViewModel objects for Dagger from a ForgotPasswordHandler and an
 * AnalyticsHandler. The constructor and create only store the two providers. get() resolves both
 * on each call and passes them to newInstance, which calls the constructor directly.
 */
package md.medici.medici.boarding.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.boarding.ForgotPasswordHandler;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ForgotPasswordHandler> forgotPasswordHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordHandler> forgotPasswordHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.forgotPasswordHandlerProvider = forgotPasswordHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Resolves the providers in constructor argument order, handler first and then analytics.
    // Every call produces a new view model.
    return newInstance(forgotPasswordHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordHandler> forgotPasswordHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ForgotPasswordViewModel_Factory(forgotPasswordHandlerProvider, analyticsHandlerProvider);
  }

  public static ForgotPasswordViewModel newInstance(ForgotPasswordHandler forgotPasswordHandler,
      AnalyticsHandler analyticsHandler) {
    return new ForgotPasswordViewModel(forgotPasswordHandler, analyticsHandler);
  }
}
