/*
 * Builds PatientPictureService for injection by passing a Retrofit into
 * RepositoryModule.providePictureRepository. The module and the Retrofit provider are fixed at
 * construction through create(). Retrofit itself is only requested when get() runs, so building
 * the factory does not build Retrofit.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientPictureService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePictureRepositoryFactory implements Factory<PatientPictureService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePictureRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePictureRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePictureRepositoryFactory(module, retrofitProvider);
  }

  public static PatientPictureService providePictureRepository(
      RepositoryModule instance, Retrofit retrofit) {
    PatientPictureService patientPictureService = instance.providePictureRepository(retrofit);
    // Rejects a null result from the module with an exception, because Dagger bindings may not be
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(patientPictureService);
    return patientPictureService;
  }

  @Override
  public PatientPictureService get() {
    return providePictureRepository(module, retrofitProvider.get());
  }
}
