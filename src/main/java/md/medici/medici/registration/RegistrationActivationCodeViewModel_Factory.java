/*
 * Supplies RegistrationActivationCodeViewModel instances from an Android Context and a
 * GetActivationCodeHandler. The context comes first, and that order is kept across the fields,
 * get(), create and newInstance alike.
 */
package md.medici.medici.registration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler;

public final class RegistrationActivationCodeViewModel_Factory implements Factory<RegistrationActivationCodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider;

  public RegistrationActivationCodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider) {
    this.contextProvider = contextProvider;
    this.getActivationCodeHandlerProvider = getActivationCodeHandlerProvider;
  }

  @Override
  public RegistrationActivationCodeViewModel get() {
    // The context provider is queried before the handler provider on every call, and each call
    // constructs a separate view model.
    return newInstance(contextProvider.get(), getActivationCodeHandlerProvider.get());
  }

  public static RegistrationActivationCodeViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider) {
    return new RegistrationActivationCodeViewModel_Factory(contextProvider, getActivationCodeHandlerProvider);
  }

  /**
   * Mirrors the view model's constructor order of context, then handler.
   */
  public static RegistrationActivationCodeViewModel newInstance(Context context,
      GetActivationCodeHandler getActivationCodeHandler) {
    return new RegistrationActivationCodeViewModel(context, getActivationCodeHandler);
  }
}
