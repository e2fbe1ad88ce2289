/*
 * Supplies RegistrationVerificationCodeViewModel instances from two handlers, one that requests a
 * verification code and one that checks it. create or the constructor stores the providers, and
 * get() resolves them. newInstance then passes them to the constructor with the request handler
 * first.
 */
package md.medici.medici.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.verificationCodes.CheckVerificationCodeHandler;
import md.medici.medici.data.useCases.verificationCodes.RequestVerificationCodeHandler;

public final class RegistrationVerificationCodeViewModel_Factory implements Factory<RegistrationVerificationCodeViewModel> {
  private final Provider<RequestVerificationCodeHandler> requestVerificationCodeHandlerProvider;

  private final Provider<CheckVerificationCodeHandler> checkVerificationCodeHandlerProvider;

  public RegistrationVerificationCodeViewModel_Factory(
      Provider<RequestVerificationCodeHandler> requestVerificationCodeHandlerProvider,
      Provider<CheckVerificationCodeHandler> checkVerificationCodeHandlerProvider) {
    this.requestVerificationCodeHandlerProvider = requestVerificationCodeHandlerProvider;
    this.checkVerificationCodeHandlerProvider = checkVerificationCodeHandlerProvider;
  }

  @Override
  public RegistrationVerificationCodeViewModel get() {
    // Each call queries the request provider, then the check provider, and builds a new view
    // model; nothing is cached between calls.
    return newInstance(requestVerificationCodeHandlerProvider.get(), checkVerificationCodeHandlerProvider.get());
  }

  public static RegistrationVerificationCodeViewModel_Factory create(
      Provider<RequestVerificationCodeHandler> requestVerificationCodeHandlerProvider,
      Provider<CheckVerificationCodeHandler> checkVerificationCodeHandlerProvider) {
    return new RegistrationVerificationCodeViewModel_Factory(requestVerificationCodeHandlerProvider, checkVerificationCodeHandlerProvider);
  }

  /**
   * The two parameters have different types, so swapping them at a call site fails to compile
   * rather than mixing up the handlers.
   */
  public static RegistrationVerificationCodeViewModel newInstance(
      RequestVerificationCodeHandler requestVerificationCodeHandler,
      CheckVerificationCodeHandler checkVerificationCodeHandler) {
    return new RegistrationVerificationCodeViewModel(requestVerificationCodeHandler, checkVerificationCodeHandler);
  }
}
