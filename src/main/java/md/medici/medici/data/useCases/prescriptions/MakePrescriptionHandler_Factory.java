/*
 * Creates MakePrescriptionHandler objects for Dagger by resolving a PrescriptionService from its
 * Provider and handing it to the handler's constructor. The static create wraps a Provider in a
 * factory, and get resolves the service through it and calls newInstance, which code already
 * holding a service can also call directly.
 */
package md.medici.medici.data.useCases.prescriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PrescriptionService;

public final class MakePrescriptionHandler_Factory implements Factory<MakePrescriptionHandler> {
  private final Provider<PrescriptionService> prescriptionsRepositoryProvider;

  public MakePrescriptionHandler_Factory(
      Provider<PrescriptionService> prescriptionsRepositoryProvider) {
    this.prescriptionsRepositoryProvider = prescriptionsRepositoryProvider;
  }

  @Override
  public MakePrescriptionHandler get() {
    // Each call constructs a fresh handler; only the service instance may be reused, depending on
    // how its Provider is bound.
    return newInstance(prescriptionsRepositoryProvider.get());
  }

  public static MakePrescriptionHandler_Factory create(
      Provider<PrescriptionService> prescriptionsRepositoryProvider) {
    return new MakePrescriptionHandler_Factory(prescriptionsRepositoryProvider);
  }

  public static MakePrescriptionHandler newInstance(PrescriptionService prescriptionsRepository) {
    return new MakePrescriptionHandler(prescriptionsRepository);
  }
}
