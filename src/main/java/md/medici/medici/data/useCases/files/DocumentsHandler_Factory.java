/*
 * Creates DocumentsHandler objects from a DocumentService provider and a KeyValueCache provider:
 * the constructor stores both, and get() resolves them and passes the values to newInstance, which
 * invokes the handler constructor.
 */
package md.medici.medici.data.useCases.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.repository.DocumentService;

public final class DocumentsHandler_Factory implements Factory<DocumentsHandler> {
  private final Provider<DocumentService> filesRepositoryProvider;

  private final Provider<KeyValueCache> cacheProvider;

  public DocumentsHandler_Factory(Provider<DocumentService> filesRepositoryProvider,
      Provider<KeyValueCache> cacheProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DocumentsHandler get() {
    return newInstance(filesRepositoryProvider.get(), cacheProvider.get());
  }

  public static DocumentsHandler_Factory create(
      Provider<DocumentService> filesRepositoryProvider, Provider<KeyValueCache> cacheProvider) {
    return new DocumentsHandler_Factory(filesRepositoryProvider, cacheProvider);
  }

  /**
   * Static entry that builds a handler directly from dependencies the caller already holds, the
   * same path get() takes after resolving its providers.
   */
  public static DocumentsHandler newInstance(DocumentService filesRepository, KeyValueCache cache) {
    return new DocumentsHandler(filesRepository, cache);
  }
}
