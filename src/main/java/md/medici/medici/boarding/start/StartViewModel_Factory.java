/*
 * Assembles StartViewModel objects for Dagger from the Google sign-in and Facebook
 * pre-registration use cases, a LoginHandler, an ApiConfig and an AnalyticsHandler. The
 * constructor and create keep the five providers untouched. get() resolves each provider once per
 * call and forwards the results to newInstance, which invokes the constructor.
 */
package md.medici.medici.boarding.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.facebook.FacebookPreRegisterHandler;
import md.medici.medici.data.useCases.googleSignIn.GoogleSignInHandler;
import md.medici.medici.data.useCases.login.LoginHandler;
import md.medici.medici.utils.ApiConfig;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<GoogleSignInHandler> googleSignInHandlerProvider;

  private final Provider<FacebookPreRegisterHandler> facebookPreRegisterHandlerProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  /**
   * Supplies the ApiConfig that the view model receives as its environmentSelector argument.
   */
  private final Provider<ApiConfig> environmentSelectorProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * Only stores the providers and calls none of them until get(), so construction succeeds even if
   * a dependency cannot yet be built.
   */
  public StartViewModel_Factory(Provider<GoogleSignInHandler> googleSignInHandlerProvider,
      Provider<FacebookPreRegisterHandler> facebookPreRegisterHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<ApiConfig> environmentSelectorProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.googleSignInHandlerProvider = googleSignInHandlerProvider;
    this.facebookPreRegisterHandlerProvider = facebookPreRegisterHandlerProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.environmentSelectorProvider = environmentSelectorProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public StartViewModel get() {
    // Resolves the providers in this order: Google, Facebook, login, ApiConfig, analytics, the
    // same order the StartViewModel constructor takes. Each call yields a distinct view model.
    return newInstance(googleSignInHandlerProvider.get(), facebookPreRegisterHandlerProvider.get(), loginHandlerProvider.get(), environmentSelectorProvider.get(), analyticsHandlerProvider.get());
  }

  public static StartViewModel_Factory create(
      Provider<GoogleSignInHandler> googleSignInHandlerProvider,
      Provider<FacebookPreRegisterHandler> facebookPreRegisterHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<ApiConfig> environmentSelectorProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new StartViewModel_Factory(googleSignInHandlerProvider, facebookPreRegisterHandlerProvider, loginHandlerProvider, environmentSelectorProvider, analyticsHandlerProvider);
  }

  /**
   * Direct construction path used by get() and by any caller that already holds the five
   * dependencies.
   */
  public static StartViewModel newInstance(GoogleSignInHandler googleSignInHandler,
      FacebookPreRegisterHandler facebookPreRegisterHandler, LoginHandler loginHandler,
      ApiConfig environmentSelector, AnalyticsHandler analyticsHandler) {
    return new StartViewModel(googleSignInHandler, facebookPreRegisterHandler, loginHandler, environmentSelector, analyticsHandler);
  }
}
