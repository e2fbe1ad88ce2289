/*
 * Builds CheckPrescribabilityHandler objects for Dagger from a PrescriptionService supplied by an
 * injected Provider. The instance method get resolves the service and then delegates to the static
 * newInstance, so both construction paths end in the same constructor call.
 */
package md.medici.medici.data.useCases.prescriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PrescriptionService;

public final class CheckPrescribabilityHandler_Factory implements Factory<CheckPrescribabilityHandler> {
  /**
   * Held rather than resolved up front, so the service is looked up only when a handler is
   * requested.
   */
  private final Provider<PrescriptionService> prescriptionsRepositoryProvider;

  public CheckPrescribabilityHandler_Factory(
      Provider<PrescriptionService> prescriptionsRepositoryProvider) {
    this.prescriptionsRepositoryProvider = prescriptionsRepositoryProvider;
  }

  @Override
  public CheckPrescribabilityHandler get() {
    // A new handler is built on every call, while the Provider's binding decides whether the
    // service is shared.
    return newInstance(prescriptionsRepositoryProvider.get());
  }

  public static CheckPrescribabilityHandler_Factory create(
      Provider<PrescriptionService> prescriptionsRepositoryProvider) {
    return new CheckPrescribabilityHandler_Factory(prescriptionsRepositoryProvider);
  }

  public static CheckPrescribabilityHandler newInstance(PrescriptionService prescriptionsRepository) {
    return new CheckPrescribabilityHandler(prescriptionsRepository);
  }
}
