/*
 * Supplies DobViewModel instances through Dagger's Factory interface, holding one
 * UpdateBirthDateHandler provider and asking it for a handler each time get runs.
 */
package md.medici.medici.main.settings.dob;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.patients.UpdateBirthDateHandler;

public final class DobViewModel_Factory implements Factory<DobViewModel> {
  private final Provider<UpdateBirthDateHandler> updateBirthDateHandlerProvider;

  public DobViewModel_Factory(Provider<UpdateBirthDateHandler> updateBirthDateHandlerProvider) {
    this.updateBirthDateHandlerProvider = updateBirthDateHandlerProvider;
  }

  @Override
  public DobViewModel get() {
    // Every call returns a new view model; whether it shares a handler with earlier ones depends
    // on how the provider is bound.
    return newInstance(updateBirthDateHandlerProvider.get());
  }

  public static DobViewModel_Factory create(
      Provider<UpdateBirthDateHandler> updateBirthDateHandlerProvider) {
    return new DobViewModel_Factory(updateBirthDateHandlerProvider);
  }

  public static DobViewModel newInstance(UpdateBirthDateHandler updateBirthDateHandler) {
    return new DobViewModel(updateBirthDateHandler);
  }
}
