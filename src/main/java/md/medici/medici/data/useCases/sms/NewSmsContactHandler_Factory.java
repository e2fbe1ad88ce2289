/*
 * Builds NewSmsContactHandler objects for Dagger from an SmsService taken from an injected
 * Provider. get resolves the service per request and passes it to newInstance, which direct
 * callers can also use.
 */
package md.medici.medici.data.useCases.sms;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SmsService;

public final class NewSmsContactHandler_Factory implements Factory<NewSmsContactHandler> {
  private final Provider<SmsService> smsRepositoryProvider;

  public NewSmsContactHandler_Factory(Provider<SmsService> smsRepositoryProvider) {
    this.smsRepositoryProvider = smsRepositoryProvider;
  }

  @Override
  public NewSmsContactHandler get() {
    // Constructs a new handler on every call; reuse of the service is left to the Provider's
    // binding.
    return newInstance(smsRepositoryProvider.get());
  }

  public static NewSmsContactHandler_Factory create(Provider<SmsService> smsRepositoryProvider) {
    return new NewSmsContactHandler_Factory(smsRepositoryProvider);
  }

  public static NewSmsContactHandler newInstance(SmsService smsRepository) {
    // The only place the handler's constructor runs.
    return new NewSmsContactHandler(smsRepository);
  }
}
