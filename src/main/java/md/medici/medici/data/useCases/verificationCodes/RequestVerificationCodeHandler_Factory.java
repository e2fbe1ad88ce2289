/*
 * Creates RequestVerificationCodeHandler instances on demand. get() asks smsRepositoryProvider for
 * an SmsService and hands it to newInstance, which calls the handler's constructor, so nothing is
 * cached and every call returns a fresh handler.
 */
package md.medici.medici.data.useCases.verificationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SmsService;

public final class RequestVerificationCodeHandler_Factory implements Factory<RequestVerificationCodeHandler> {
  private final Provider<SmsService> smsRepositoryProvider;

  public RequestVerificationCodeHandler_Factory(Provider<SmsService> smsRepositoryProvider) {
    this.smsRepositoryProvider = smsRepositoryProvider;
  }

  @Override
  public RequestVerificationCodeHandler get() {
    return newInstance(smsRepositoryProvider.get());
  }

  public static RequestVerificationCodeHandler_Factory create(
      Provider<SmsService> smsRepositoryProvider) {
    return new RequestVerificationCodeHandler_Factory(smsRepositoryProvider);
  }

  /**
   * Can also be called without a provider when an SmsService is already at hand.
   */
  public static RequestVerificationCodeHandler newInstance(SmsService smsRepository) {
    return new RequestVerificationCodeHandler(smsRepository);
  }
}
