/*
 * Gives Dagger a NotificationInboxService. get() resolves a Retrofit and calls
 * provideNotificationInboxRepository, which asks the RepositoryModule to build the service and
 * throws NullPointerException if it returns null. create and the constructor only capture the
 * module and the provider, so the Retrofit lookup waits for the first get() and runs again on each
 * later one.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.NotificationInboxService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideNotificationInboxRepositoryFactory implements Factory<NotificationInboxService> {
  private final RepositoryModule module;

  /**
   * Left unresolved until get(), since holding the provider instead of a Retrofit puts off its
   * creation.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationInboxRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationInboxService get() {
    return provideNotificationInboxRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNotificationInboxRepositoryFactory create(
      RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationInboxRepositoryFactory(module, retrofitProvider);
  }

  public static NotificationInboxService provideNotificationInboxRepository(
      RepositoryModule instance, Retrofit retrofit) {
    NotificationInboxService repository = instance.provideNotificationInboxRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
