/*
 * Builds a ConsultationService for injection. get() obtains a Retrofit and routes it through
 * provideConsultationsRepository, where the module call is followed by a null check that throws
 * NullPointerException on a null result. The constructor and create only store their arguments, so
 * no Retrofit is requested until the first get().
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideConsultationsRepositoryFactory implements Factory<ConsultationService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConsultationsRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsultationService get() {
    // One Retrofit lookup per call, so repeated calls repeat both the lookup and the module call.
    return provideConsultationsRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideConsultationsRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConsultationsRepositoryFactory(module, retrofitProvider);
  }

  public static ConsultationService provideConsultationsRepository(RepositoryModule instance,
      Retrofit retrofit) {
    ConsultationService repository = instance.provideConsultationsRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
