/*
 * Builds MissingInfoViewModel objects from a ProfileModel and an UpdateMissingInfoHandler, both
 * held behind providers. The constructor stores the providers. Each get() call resolves both of
 * them at that moment and hands the results to newInstance, which is the one place the view model
 * constructor is invoked.
 */
package md.medici.medici.chat.missingInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.patients.UpdateMissingInfoHandler;

public final class MissingInfoViewModel_Factory implements Factory<MissingInfoViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<UpdateMissingInfoHandler> updateInfoHandlerProvider;

  public MissingInfoViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<UpdateMissingInfoHandler> updateInfoHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.updateInfoHandlerProvider = updateInfoHandlerProvider;
  }

  @Override
  public MissingInfoViewModel get() {
    // The providers are resolved in constructor argument order: the profile model first, then the
    // update handler.
    return newInstance(profileModelProvider.get(), updateInfoHandlerProvider.get());
  }

  public static MissingInfoViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<UpdateMissingInfoHandler> updateInfoHandlerProvider) {
    return new MissingInfoViewModel_Factory(profileModelProvider, updateInfoHandlerProvider);
  }

  public static MissingInfoViewModel newInstance(ProfileModel profileModel,
      UpdateMissingInfoHandler updateInfoHandler) {
    return new MissingInfoViewModel(profileModel, updateInfoHandler);
  }
}
