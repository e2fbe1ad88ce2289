/*
 * Wires PrescriptionService into the dependency graph: get() obtains Retrofit from the stored
 * provider, then the static providePrescriptionsRepository asks
 * RepositoryModule.providePrescriptionRepository to build the service. The factory keeps only the
 * module and the provider, so it holds no service instance between calls.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PrescriptionService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePrescriptionsRepositoryFactory implements Factory<PrescriptionService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePrescriptionsRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePrescriptionsRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePrescriptionsRepositoryFactory(module, retrofitProvider);
  }

  public static PrescriptionService providePrescriptionsRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PrescriptionService prescriptionService = instance.providePrescriptionRepository(retrofit);
    // Fails with an exception when the module returns null, so a call that returns always yields a
    // non-null service.
    dagger.internal.Preconditions.checkNotNullFromProvides(prescriptionService);
    return prescriptionService;
  }

  @Override
  public PrescriptionService get() {
    return providePrescriptionsRepository(module, retrofitProvider.get());
  }
}
