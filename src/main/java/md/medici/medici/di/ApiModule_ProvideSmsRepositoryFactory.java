/*
 * Creates SmsService for the dependency graph by feeding a Retrofit, fetched from its provider at
 * get() time, into RepositoryModule.provideSmsRepository, and null-checks the outcome before
 * returning it.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SmsService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideSmsRepositoryFactory implements Factory<SmsService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSmsRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideSmsRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSmsRepositoryFactory(module, retrofitProvider);
  }

  public static SmsService provideSmsRepository(RepositoryModule instance, Retrofit retrofit) {
    SmsService smsService = instance.provideSmsRepository(retrofit);
    // Throws when the module returns null, since a Dagger provides method may not yield null. The
    // exception surfaces in the get() call that receives the null.
    dagger.internal.Preconditions.checkNotNullFromProvides(smsService);
    return smsService;
  }

  @Override
  public SmsService get() {
    return provideSmsRepository(module, retrofitProvider.get());
  }
}
