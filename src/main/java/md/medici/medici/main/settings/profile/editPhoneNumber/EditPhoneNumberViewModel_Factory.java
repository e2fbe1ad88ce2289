/*
 * Supplies EditPhoneNumberViewModel instances built from three handlers: one that updates the
 * phone number, one for registration data checks and one for the current user's country. The
 * constructor and create only store providers, and nothing is resolved until get(). get() fetches
 * one value from each provider and passes them to newInstance in a fixed order.
 */
package md.medici.medici.main.settings.profile.editPhoneNumber;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;
import md.medici.medici.data.useCases.user.UpdatePhoneNumberHandler;

public final class EditPhoneNumberViewModel_Factory implements Factory<EditPhoneNumberViewModel> {
  private final Provider<UpdatePhoneNumberHandler> updatePhoneNumberHandlerProvider;

  private final Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider;

  private final Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider;

  public EditPhoneNumberViewModel_Factory(
      Provider<UpdatePhoneNumberHandler> updatePhoneNumberHandlerProvider,
      Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider,
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider) {
    this.updatePhoneNumberHandlerProvider = updatePhoneNumberHandlerProvider;
    this.registrationDataCheckHandlerProvider = registrationDataCheckHandlerProvider;
    this.currentUserCountryHandlerProvider = currentUserCountryHandlerProvider;
  }

  @Override
  public EditPhoneNumberViewModel get() {
    // Arguments are evaluated left to right, so the update, check and country providers are asked
    // in that order on every call, and a new view model is built each time.
    return newInstance(updatePhoneNumberHandlerProvider.get(), registrationDataCheckHandlerProvider.get(), currentUserCountryHandlerProvider.get());
  }

  public static EditPhoneNumberViewModel_Factory create(
      Provider<UpdatePhoneNumberHandler> updatePhoneNumberHandlerProvider,
      Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider,
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider) {
    return new EditPhoneNumberViewModel_Factory(updatePhoneNumberHandlerProvider, registrationDataCheckHandlerProvider, currentUserCountryHandlerProvider);
  }

  /**
   * Parameter order must match the view model's constructor. All three types differ, so swapping
   * two of them at a call site fails to compile instead of misrouting a handler.
   */
  public static EditPhoneNumberViewModel newInstance(
      UpdatePhoneNumberHandler updatePhoneNumberHandler,
      RegistrationDataCheckHandler registrationDataCheckHandler,
      CurrentUserCountryHandler currentUserCountryHandler) {
    return new EditPhoneNumberViewModel(updatePhoneNumberHandler, registrationDataCheckHandler, currentUserCountryHandler);
  }
}
