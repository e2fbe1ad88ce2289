/*
 * Builds ConfirmCredentialsHandler objects for Dagger from three providers: an AccountService, a
 * ProfileModel and an Android Context. The providers are stored at construction and are only
 * queried inside get. There they pass their current values, in that order, to newInstance. Create
 * wraps providers without resolving them, so no dependency is fetched until get runs.
 */
package md.medici.medici.data.useCases.credentials;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.AccountService;

public final class ConfirmCredentialsHandler_Factory implements Factory<ConfirmCredentialsHandler> {
  private final Provider<AccountService> authRepositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<Context> contextProvider;

  public ConfirmCredentialsHandler_Factory(Provider<AccountService> authRepositoryProvider,
      Provider<ProfileModel> profileModelProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileModelProvider = profileModelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmCredentialsHandler get() {
    // Each call resolves all three providers afresh and constructs a new handler, so no handler is
    // cached here.
    return newInstance(authRepositoryProvider.get(), profileModelProvider.get(), contextProvider.get());
  }

  public static ConfirmCredentialsHandler_Factory create(
      Provider<AccountService> authRepositoryProvider,
      Provider<ProfileModel> profileModelProvider, Provider<Context> contextProvider) {
    return new ConfirmCredentialsHandler_Factory(authRepositoryProvider, profileModelProvider, contextProvider);
  }

  public static ConfirmCredentialsHandler newInstance(AccountService authRepository,
      ProfileModel profileModel, Context context) {
    return new ConfirmCredentialsHandler(authRepository, profileModel, context);
  }
}
