/*
 * Builds ReferralHandler objects for Dagger from a ReferralService resolved through an injected
 * Provider. get pulls the service at request time and forwards it to newInstance, the single place
 * the handler's constructor is called.
 */
package md.medici.medici.data.useCases.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ReferralService;

public final class ReferralHandler_Factory implements Factory<ReferralHandler> {
  private final Provider<ReferralService> referralRepositoryProvider;

  public ReferralHandler_Factory(Provider<ReferralService> referralRepositoryProvider) {
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public ReferralHandler get() {
    // The service is resolved anew on each call, so a handler gets whatever instance the
    // Provider's binding yields at that moment.
    return newInstance(referralRepositoryProvider.get());
  }

  public static ReferralHandler_Factory create(
      Provider<ReferralService> referralRepositoryProvider) {
    return new ReferralHandler_Factory(referralRepositoryProvider);
  }

  /**
   * Usable directly when a ReferralService is already at hand, bypassing the Provider.
   */
  public static ReferralHandler newInstance(ReferralService referralRepository) {
    return new ReferralHandler(referralRepository);
  }
}
