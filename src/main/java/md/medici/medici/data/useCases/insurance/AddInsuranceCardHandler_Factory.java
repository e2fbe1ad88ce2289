/*
 * Supplies AddInsuranceCardHandler instances to Dagger by taking an InsuranceService from the
 * stored provider on each get call and passing it through newInstance to the handler constructor.
 */
package md.medici.medici.data.useCases.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.InsuranceService;

public final class AddInsuranceCardHandler_Factory implements Factory<AddInsuranceCardHandler> {
  private final Provider<InsuranceService> insuranceRepositoryProvider;

  public AddInsuranceCardHandler_Factory(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public AddInsuranceCardHandler get() {
    return newInstance(insuranceRepositoryProvider.get());
  }

  public static AddInsuranceCardHandler_Factory create(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    return new AddInsuranceCardHandler_Factory(insuranceRepositoryProvider);
  }

  /**
   * Static entry point that builds the handler directly from a service already in hand, without
   * going through any provider.
   */
  public static AddInsuranceCardHandler newInstance(
      InsuranceService insuranceRepository) {
    return new AddInsuranceCardHandler(insuranceRepository);
  }
}
