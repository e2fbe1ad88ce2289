/*
 * Builds CheckVerificationCodeHandler objects for Dagger. get() pulls an SmsService from the held
 * provider and passes it to newInstance, so each call yields a new handler and asks the provider
 * again.
 */
package md.medici.medici.data.useCases.verificationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SmsService;

public final class CheckVerificationCodeHandler_Factory implements Factory<CheckVerificationCodeHandler> {
  /**
   * Stored unresolved, because construction only keeps it, so no SmsService is requested until
   * get() runs.
   */
  private final Provider<SmsService> smsRepositoryProvider;

  public CheckVerificationCodeHandler_Factory(Provider<SmsService> smsRepositoryProvider) {
    this.smsRepositoryProvider = smsRepositoryProvider;
  }

  @Override
  public CheckVerificationCodeHandler get() {
    return newInstance(smsRepositoryProvider.get());
  }

  public static CheckVerificationCodeHandler_Factory create(
      Provider<SmsService> smsRepositoryProvider) {
    return new CheckVerificationCodeHandler_Factory(smsRepositoryProvider);
  }

  public static CheckVerificationCodeHandler newInstance(SmsService smsRepository) {
    return new CheckVerificationCodeHandler(smsRepository);
  }
}
