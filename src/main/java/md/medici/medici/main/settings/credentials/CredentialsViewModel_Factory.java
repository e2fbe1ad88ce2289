/*
 * Builds CredentialsViewModel instances for Dagger's Factory contract. create or the constructor
 * only stores the two providers. get pulls one ConfirmCredentialsHandler and one ProfileModel from
 * them on each call and hands both to newInstance, which calls the view model constructor. No
 * provider is asked for anything until get runs.
 */
package md.medici.medici.main.settings.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.credentials.ConfirmCredentialsHandler;

public final class CredentialsViewModel_Factory implements Factory<CredentialsViewModel> {
  private final Provider<ConfirmCredentialsHandler> confirmCredentialsHandlerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public CredentialsViewModel_Factory(
      Provider<ConfirmCredentialsHandler> confirmCredentialsHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.confirmCredentialsHandlerProvider = confirmCredentialsHandlerProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public CredentialsViewModel get() {
    // Java evaluates arguments left to right, so the handler provider is queried before the
    // profile provider.
    return newInstance(confirmCredentialsHandlerProvider.get(), profileModelProvider.get());
  }

  public static CredentialsViewModel_Factory create(
      Provider<ConfirmCredentialsHandler> confirmCredentialsHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new CredentialsViewModel_Factory(confirmCredentialsHandlerProvider, profileModelProvider);
  }

  /**
   * Takes ready-made dependencies, so callers that already hold them can skip the providers.
   */
  public static CredentialsViewModel newInstance(
      ConfirmCredentialsHandler confirmCredentialsHandler, ProfileModel profileModel) {
    return new CredentialsViewModel(confirmCredentialsHandler, profileModel);
  }
}
