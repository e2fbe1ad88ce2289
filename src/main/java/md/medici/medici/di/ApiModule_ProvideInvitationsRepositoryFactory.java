/*
 * Supplies ContactService, built by RepositoryModule.provideContactsRepository from a Retrofit
 * resolved in get(). The static provideInvitationsRepository holds the module call and the
 * non-null check, and get() is a thin wrapper around it. Nothing is stored apart from the module
 * and the provider.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ContactService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideInvitationsRepositoryFactory implements Factory<ContactService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInvitationsRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactService get() {
    return provideInvitationsRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideInvitationsRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInvitationsRepositoryFactory(module, retrofitProvider);
  }

  public static ContactService provideInvitationsRepository(RepositoryModule instance,
      Retrofit retrofit) {
    // Delegates to provideContactsRepository, so the method names of this factory and of the
    // module differ.
    ContactService repository = instance.provideContactsRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
