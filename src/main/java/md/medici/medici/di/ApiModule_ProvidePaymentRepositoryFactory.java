/*
 * Provides PaymentService for injection. The factory keeps a RepositoryModule and a Retrofit
 * provider. get() resolves the provider and calls providePaymentRepository, which forwards to the
 * module and throws NullPointerException on a null result. No PaymentService is cached, so every
 * get() asks the module again.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PaymentService;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePaymentRepositoryFactory implements Factory<PaymentService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePaymentRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePaymentRepositoryFactory(module, retrofitProvider);
  }

  public static PaymentService providePaymentRepository(RepositoryModule instance, Retrofit retrofit) {
    PaymentService repository = instance.providePaymentRepository(retrofit);
    // Callers of get() and of this static method never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
