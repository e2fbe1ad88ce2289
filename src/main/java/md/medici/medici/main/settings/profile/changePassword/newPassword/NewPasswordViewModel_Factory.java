/*
 * Builds ChangePasswordViewModel objects from two providers, a password-change handler and an
 * Android Context. get() pulls one value from each provider and hands both to newInstance, which
 * calls the constructor. create is the static way to wrap the providers, equivalent to the public
 * constructor.
 */
package md.medici.medici.main.settings.profile.changePassword.newPassword;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.ChangePasswordHandler;

public final class NewPasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordHandler> changePasswordHandlerProvider;

  private final Provider<Context> contextProvider;

  public NewPasswordViewModel_Factory(Provider<ChangePasswordHandler> changePasswordHandlerProvider,
      Provider<Context> contextProvider) {
    this.changePasswordHandlerProvider = changePasswordHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call asks both providers again and constructs a fresh view model. Arguments are
    // evaluated left to right, so the handler provider is queried before the context provider.
    return newInstance(changePasswordHandlerProvider.get(), contextProvider.get());
  }

  public static NewPasswordViewModel_Factory create(
      Provider<ChangePasswordHandler> changePasswordHandlerProvider,
      Provider<Context> contextProvider) {
    return new NewPasswordViewModel_Factory(changePasswordHandlerProvider, contextProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordHandler changePasswordHandler,
      Context context) {
    return new ChangePasswordViewModel(changePasswordHandler, context);
  }
}
