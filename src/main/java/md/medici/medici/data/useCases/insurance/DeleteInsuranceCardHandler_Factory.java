/*
 * Produces DeleteInsuranceCardHandler objects for Dagger: get fetches an InsuranceService from the
 * provider kept since construction and hands it to newInstance, which calls the handler
 * constructor.
 */
package md.medici.medici.data.useCases.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.InsuranceService;

public final class DeleteInsuranceCardHandler_Factory implements Factory<DeleteInsuranceCardHandler> {
  private final Provider<InsuranceService> insuranceRepositoryProvider;

  public DeleteInsuranceCardHandler_Factory(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  @Override
  public DeleteInsuranceCardHandler get() {
    // A new handler is built on every call, while the service instance it receives depends on the
    // provider's scope.
    return newInstance(insuranceRepositoryProvider.get());
  }

  public static DeleteInsuranceCardHandler_Factory create(
      Provider<InsuranceService> insuranceRepositoryProvider) {
    return new DeleteInsuranceCardHandler_Factory(insuranceRepositoryProvider);
  }

  public static DeleteInsuranceCardHandler newInstance(
      InsuranceService insuranceRepository) {
    return new DeleteInsuranceCardHandler(insuranceRepository);
  }
}
