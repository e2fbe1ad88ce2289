/*
 * Yields InsuranceCardsHandler instances for Dagger: each get call queries the stored
 * InsuranceService provider and passes the result through newInstance into the handler
 * constructor.
 */
package md.medici.medici.data.useCases.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.InsuranceService;

public final class InsuranceCardsHandler_Factory implements Factory<InsuranceCardsHandler> {
  private final Provider<InsuranceService> insuranceRepositoryProvider;

  public InsuranceCardsHandler_Factory(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public InsuranceCardsHandler get() {
    return newInstance(insuranceRepositoryProvider.get());
  }

  /**
   * Static factory method that does the same as the public constructor: it only wraps the provider
   * and fetches nothing yet.
   */
  public static InsuranceCardsHandler_Factory create(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    return new InsuranceCardsHandler_Factory(insuranceRepositoryProvider);
  }

  public static InsuranceCardsHandler newInstance(InsuranceService insuranceRepository) {
    return new InsuranceCardsHandler(insuranceRepository);
  }
}
