/*
 * Supplies ResetPasswordHandler objects to Dagger. get() resolves the stored AccountService
 * provider and passes the result to newInstance, creating a new handler on each call.
 */
package md.medici.medici.data.useCases.boarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.AccountService;

public final class ResetPasswordHandler_Factory implements Factory<ResetPasswordHandler> {
  private final Provider<AccountService> authRepositoryProvider;

  public ResetPasswordHandler_Factory(Provider<AccountService> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordHandler get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the AccountService is not requested until get() runs.
   */
  public static ResetPasswordHandler_Factory create(
      Provider<AccountService> authRepositoryProvider) {
    return new ResetPasswordHandler_Factory(authRepositoryProvider);
  }

  public static ResetPasswordHandler newInstance(AccountService authRepository) {
    return new ResetPasswordHandler(authRepository);
  }
}
