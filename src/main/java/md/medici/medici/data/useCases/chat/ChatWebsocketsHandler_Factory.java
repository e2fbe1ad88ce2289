/*
 * Builds ChatWebsocketsHandler for Dagger from a PatientService and a KeyValueCache. Each is
 * resolved from its provider when get() runs and passed by position to the handler's constructor.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.PatientService;

public final class ChatWebsocketsHandler_Factory implements Factory<ChatWebsocketsHandler> {
  /**
   * Provider of PatientService, kept under a user-repository name.
   */
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public ChatWebsocketsHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Both dependencies are fetched on every call, and each returned handler is a new object.
   */
  @Override
  public ChatWebsocketsHandler get() {
    return newInstance(userRepositoryProvider.get(), cacheProvider.get());
  }

  public static ChatWebsocketsHandler_Factory create(Provider<PatientService> userRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    return new ChatWebsocketsHandler_Factory(userRepositoryProvider, cacheProvider);
  }

  /**
   * The order is patient service, then cache, matching the handler's constructor.
   */
  public static ChatWebsocketsHandler newInstance(PatientService userRepository, KeyValueCache cache) {
    return new ChatWebsocketsHandler(userRepository, cache);
  }
}
