/*
 * Creates SettingsViewModel instances from four providers: the profile model, current patient
 * lookup, push token retrieval and logout. The constructor and create only store the providers.
 * get() resolves all four in order and passes them to newInstance, which calls the view model
 * constructor. The factory keeps no cache, so every get() produces a separate view model.
 */
package md.medici.medici.main.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.logout.LogoutHandler;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  // Assigns the providers as given. A null provider is accepted here and fails only when get()
  // reaches it.
  public SettingsViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments are evaluated left to right, so if the profile model provider throws, the other
    // three are never queried.
    return newInstance(profileModelProvider.get(), currentPatientHandlerProvider.get(), getPushTokenHandlerProvider.get(), logoutHandlerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new SettingsViewModel_Factory(profileModelProvider, currentPatientHandlerProvider, getPushTokenHandlerProvider, logoutHandlerProvider);
  }

  // Parameter order mirrors the view model constructor. This method and get() must change together
  // whenever that constructor changes.
  public static SettingsViewModel newInstance(ProfileModel profileModel,
      CurrentPatientHandler currentPatientHandler, GetPushTokenHandler getPushTokenHandler,
      LogoutHandler logoutHandler) {
    return new SettingsViewModel(profileModel, currentPatientHandler, getPushTokenHandler, logoutHandler);
  }
}
