/*
 * Supplies ForgotPasswordHandler objects to Dagger, each constructed from an AccountService. The
 * AccountService comes from a provider that is resolved once per get() call and never at
 * construction time.
 */
package md.medici.medici.data.useCases.boarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.AccountService;

public final class ForgotPasswordHandler_Factory implements Factory<ForgotPasswordHandler> {
  private final Provider<AccountService> authRepositoryProvider;

  public ForgotPasswordHandler_Factory(Provider<AccountService> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ForgotPasswordHandler get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ForgotPasswordHandler_Factory create(
      Provider<AccountService> authRepositoryProvider) {
    return new ForgotPasswordHandler_Factory(authRepositoryProvider);
  }

  /**
   * Direct construction path from an already resolved AccountService, bypassing the stored
   * provider.
   */
  public static ForgotPasswordHandler newInstance(AccountService authRepository) {
    return new ForgotPasswordHandler(authRepository);
  }
}
