/*
 * Supplies DocumentInfoHandler objects by reading a DocumentService, a ChatRepoProvider and a
 * KeyValueCache from three providers and handing them to the handler's constructor through
 * newInstance. create() and the public constructor only store the providers; nothing is resolved
 * until get() runs.
 */
package md.medici.medici.data.useCases.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.DocumentService;
import md.medici.medici.di.ChatRepoProvider;

public final class DocumentInfoHandler_Factory implements Factory<DocumentInfoHandler> {
  private final Provider<DocumentService> filesRepositoryProvider;

  private final Provider<ChatRepoProvider> chatRepoProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public DocumentInfoHandler_Factory(Provider<DocumentService> filesRepositoryProvider,
      Provider<ChatRepoProvider> chatRepoProvider, Provider<KeyValueCache> cacheProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Resolves the three providers in constructor-argument order on every call, so each call yields
   * a distinct handler built from whatever the providers return at that moment.
   */
  @Override
  public DocumentInfoHandler get() {
    return newInstance(filesRepositoryProvider.get(), chatRepoProvider.get(), cacheProvider.get());
  }

  public static DocumentInfoHandler_Factory create(
      Provider<DocumentService> filesRepositoryProvider,
      Provider<ChatRepoProvider> chatRepoProvider, Provider<KeyValueCache> cacheProvider) {
    return new DocumentInfoHandler_Factory(filesRepositoryProvider, chatRepoProvider, cacheProvider);
  }

  public static DocumentInfoHandler newInstance(DocumentService filesRepository,
      ChatRepoProvider chatRepoProvider, KeyValueCache cache) {
    return new DocumentInfoHandler(filesRepository, chatRepoProvider, cache);
  }
}
