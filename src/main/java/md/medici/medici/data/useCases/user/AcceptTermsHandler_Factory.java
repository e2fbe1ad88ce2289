/*
 * Builds AcceptTermsHandler from the PatientService returned by its single provider, resolved anew
 * on each get().
 */
package md.medici.medici.data.useCases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService;

public final class AcceptTermsHandler_Factory implements Factory<AcceptTermsHandler> {
  private final Provider<PatientService> userRepositoryProvider;

  public AcceptTermsHandler_Factory(Provider<PatientService> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AcceptTermsHandler get() {
    // A failure inside the provider propagates from here, and no handler is created.
    return newInstance(userRepositoryProvider.get());
  }

  public static AcceptTermsHandler_Factory create(
      Provider<PatientService> userRepositoryProvider) {
    return new AcceptTermsHandler_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction that skips the provider.
   */
  public static AcceptTermsHandler newInstance(PatientService userRepository) {
    return new AcceptTermsHandler(userRepository);
  }
}
