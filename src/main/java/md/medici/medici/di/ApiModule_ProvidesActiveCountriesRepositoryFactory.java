/*
 * Supplies CountryService to Dagger. get() fetches a Retrofit from the provider and routes it
 * through the static providesActiveCountriesRepository. That method obtains the service from
 * RepositoryModule.provideActiveConsultationsRepository and null-checks it. The factory keeps no
 * instance between calls.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.CountryService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidesActiveCountriesRepositoryFactory implements Factory<CountryService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesActiveCountriesRepositoryFactory(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidesActiveCountriesRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesActiveCountriesRepositoryFactory(module, retrofitProvider);
  }

  public static CountryService providesActiveCountriesRepository(
      RepositoryModule instance, Retrofit retrofit) {
    CountryService countryService = instance.provideActiveConsultationsRepository(retrofit);
    // Throws when the module returns null, so the CountryService binding cannot inject null.
    dagger.internal.Preconditions.checkNotNullFromProvides(countryService);
    return countryService;
  }

  @Override
  public CountryService get() {
    return providesActiveCountriesRepository(module, retrofitProvider.get());
  }
}
