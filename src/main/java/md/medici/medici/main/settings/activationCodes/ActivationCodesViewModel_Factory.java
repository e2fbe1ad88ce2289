/*
 * Supplies ActivationCodesViewModel objects from four injected providers: a profile model, two
 * activation-code handlers and the current-patient handler. The two handler types differ only by a
 * trailing "s" in their names (GetActivationCodesHandler and GetActivationCodeHandler), so keep
 * them apart when editing. The providers sit in final fields and are resolved only inside get(),
 * so creating the factory does not create any dependency. create() wraps the constructor, and
 * newInstance() skips the providers altogether.
 */
package md.medici.medici.main.settings.activationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodesHandler;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class ActivationCodesViewModel_Factory implements Factory<ActivationCodesViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  /**
   * This holds the plural GetActivationCodesHandler, passed second to the view model. The singular
   * GetActivationCodeHandler goes fourth.
   */
  private final Provider<GetActivationCodesHandler> activationCodesHandlerProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider;

  public ActivationCodesViewModel_Factory(
      Provider<ProfileModel> profileModelProvider,
      Provider<GetActivationCodesHandler> activationCodesHandlerProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.activationCodesHandlerProvider = activationCodesHandlerProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.getActivationCodeHandlerProvider = getActivationCodeHandlerProvider;
  }

  @Override
  public ActivationCodesViewModel get() {
    // Arguments are resolved left to right. If a provider throws, the providers after it are never
    // queried and no view model is returned.
    return new ActivationCodesViewModel(
        profileModelProvider.get(),
        activationCodesHandlerProvider.get(),
        currentPatientHandlerProvider.get(),
        getActivationCodeHandlerProvider.get());
  }

  public static ActivationCodesViewModel_Factory create(
      Provider<ProfileModel> profileModelProvider,
      Provider<GetActivationCodesHandler> activationCodesHandlerProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider) {
    return new ActivationCodesViewModel_Factory(
        profileModelProvider,
        activationCodesHandlerProvider,
        currentPatientHandlerProvider,
        getActivationCodeHandlerProvider);
  }

  /** Proxies {@link ActivationCodesViewModel#ActivationCodesViewModel(ProfileModel, GetActivationCodesHandler, CurrentPatientHandler, GetActivationCodeHandler)}.*/
  public static ActivationCodesViewModel newInstance(
      ProfileModel profileModel,
      GetActivationCodesHandler activationCodesHandler,
      CurrentPatientHandler currentPatientHandler,
      GetActivationCodeHandler getActivationCodeHandler) {
    // Takes the same argument order as get(), but the caller supplies every dependency directly.
    return new ActivationCodesViewModel(
        profileModel, activationCodesHandler, currentPatientHandler, getActivationCodeHandler);
  }
}
