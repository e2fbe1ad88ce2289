/*
 * Supplies ChatParticipantService to the graph. get() resolves a Retrofit and hands it to
 * provideGroupChatRepository, which gets the service from RepositoryModule and rejects a null. The
 * module is touched only inside get(), never during construction.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ChatParticipantService;
import retrofit2.Retrofit;

public final class ApiModule_ProvideGroupChatRepositoryFactory implements Factory<ChatParticipantService> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideGroupChatRepositoryFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatParticipantService get() {
    return provideGroupChatRepository(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideGroupChatRepositoryFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideGroupChatRepositoryFactory(module, retrofitProvider);
  }

  public static ChatParticipantService provideGroupChatRepository(RepositoryModule instance,
      Retrofit retrofit) {
    // The module method called here is provideCoreChatsRepository, not a method named after this
    // factory, so changes to the ChatParticipantService binding belong in that method.
    ChatParticipantService repository = instance.provideCoreChatsRepository(retrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
