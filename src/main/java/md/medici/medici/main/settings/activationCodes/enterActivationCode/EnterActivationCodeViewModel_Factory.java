/*
 * Creates EnterActivationCodeViewModel objects from three providers: CurrentPatientHandler,
 * GetActivationCodeHandler and UseActivationCodeHandler. The fields keep the providers unresolved,
 * and each get() call resolves all three in declaration order and constructs a fresh view model.
 * create() returns a new factory over the given providers. newInstance() returns a view model
 * built from instances the caller already holds.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler;
import md.medici.medici.data.useCases.activationCodes.UseActivationCodeHandler;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;

public final class EnterActivationCodeViewModel_Factory implements Factory<EnterActivationCodeViewModel> {
  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider;

  private final Provider<UseActivationCodeHandler> useActivationCodeHandlerProvider;

  /**
   * The providers are stored without a null check. A null provider only shows up as a
   * NullPointerException the first time get() runs.
   */
  public EnterActivationCodeViewModel_Factory(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider,
      Provider<UseActivationCodeHandler> useActivationCodeHandlerProvider) {
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.getActivationCodeHandlerProvider = getActivationCodeHandlerProvider;
    this.useActivationCodeHandlerProvider = useActivationCodeHandlerProvider;
  }

  @Override
  public EnterActivationCodeViewModel get() {
    // A new view model is made on every call, so two calls yield distinct objects even if the
    // providers return shared dependencies.
    return new EnterActivationCodeViewModel(
        currentPatientHandlerProvider.get(),
        getActivationCodeHandlerProvider.get(),
        useActivationCodeHandlerProvider.get());
  }

  public static EnterActivationCodeViewModel_Factory create(
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider,
      Provider<UseActivationCodeHandler> useActivationCodeHandlerProvider) {
    return new EnterActivationCodeViewModel_Factory(
        currentPatientHandlerProvider,
        getActivationCodeHandlerProvider,
        useActivationCodeHandlerProvider);
  }

  /** Proxies {@link EnterActivationCodeViewModel#EnterActivationCodeViewModel(CurrentPatientHandler, GetActivationCodeHandler, UseActivationCodeHandler)}.*/
  public static EnterActivationCodeViewModel newInstance(
      CurrentPatientHandler currentPatientHandler,
      GetActivationCodeHandler getActivationCodeHandler,
      UseActivationCodeHandler useActivationCodeHandler) {
    // No providers are involved here. The three arguments go straight to the constructor in the
    // same order get() uses.
    return new EnterActivationCodeViewModel(
        currentPatientHandler, getActivationCodeHandler, useActivationCodeHandler);
  }
}
