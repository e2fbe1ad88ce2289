/*
 * Assembles ResetPasswordViewModel objects for Dagger from a ResetPasswordHandler, the get and
 * update push-token use cases, a LoginHandler and an AnalyticsHandler. The constructor and create
 * only store the five providers. get() resolves them and passes the results to newInstance, which
 * is the plain constructor call.
 */
package md.medici.medici.boarding.resetpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.useCases.boarding.ResetPasswordHandler;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.data.useCases.login.LoginHandler;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ResetPasswordHandler> resetPasswordHandlerProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * No provider is invoked here, so a provider that fails does so only later, inside get().
   */
  public ResetPasswordViewModel_Factory(
      Provider<ResetPasswordHandler> resetPasswordHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.resetPasswordHandlerProvider = resetPasswordHandlerProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.updatePushTokenHandlerProvider = updatePushTokenHandlerProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Resolves the providers in this order: reset handler, get-token, update-token, login,
    // analytics, which matches the ResetPasswordViewModel constructor. Every call returns a
    // separate view model.
    return newInstance(resetPasswordHandlerProvider.get(), getPushTokenHandlerProvider.get(), updatePushTokenHandlerProvider.get(), loginHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  /**
   * Wraps the five providers in a new factory. Unlike the WebView factory's shared instance, each
   * call here creates a distinct factory object.
   */
  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordHandler> resetPasswordHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ResetPasswordViewModel_Factory(resetPasswordHandlerProvider, getPushTokenHandlerProvider, updatePushTokenHandlerProvider, loginHandlerProvider, analyticsHandlerProvider);
  }

  /**
   * Lets callers pass dependencies they have already built and skip the providers entirely. The
   * argument order is the same one get() uses.
   */
  public static ResetPasswordViewModel newInstance(ResetPasswordHandler resetPasswordHandler,
      GetPushTokenHandler getPushTokenHandler, UpdatePushTokenHandler updatePushTokenHandler,
      LoginHandler loginHandler, AnalyticsHandler analyticsHandler) {
    return new ResetPasswordViewModel(resetPasswordHandler, getPushTokenHandler, updatePushTokenHandler, loginHandler, analyticsHandler);
  }
}
