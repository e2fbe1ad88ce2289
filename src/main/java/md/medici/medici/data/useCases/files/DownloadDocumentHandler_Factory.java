/*
 * Assembles DownloadDocumentHandler objects from five injected dependencies: an Android Context, a
 * DocumentService, a ChatRepoProvider, a UrlDownloadService and a DocumentFileStorage. The
 * constructor and create() only keep the providers; get() resolves each of them and forwards the
 * results to newInstance, which calls the handler constructor with the same argument order.
 */
package md.medici.medici.data.useCases.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.DocumentFileStorage;
import md.medici.medici.data.repository.DocumentService;
import md.medici.medici.data.repository.UrlDownloadService;
import md.medici.medici.di.ChatRepoProvider;

public final class DownloadDocumentHandler_Factory implements Factory<DownloadDocumentHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DocumentService> filesRepositoryProvider;

  private final Provider<ChatRepoProvider> chatRepoProvider;

  /**
   * Holds the UrlDownloadService provider; its field and parameter name differ from the type, but
   * it is wired by type and position, not by name.
   */
  private final Provider<UrlDownloadService> amazonRepositoryProvider;

  private final Provider<DocumentFileStorage> documentFileStorageProvider;

  public DownloadDocumentHandler_Factory(Provider<Context> contextProvider,
      Provider<DocumentService> filesRepositoryProvider,
      Provider<ChatRepoProvider> chatRepoProvider,
      Provider<UrlDownloadService> amazonRepositoryProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider) {
    this.contextProvider = contextProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.amazonRepositoryProvider = amazonRepositoryProvider;
    this.documentFileStorageProvider = documentFileStorageProvider;
  }

  /**
   * Calls all five providers once per invocation, left to right, and returns a newly constructed
   * handler each time.
   */
  @Override
  public DownloadDocumentHandler get() {
    return newInstance(contextProvider.get(), filesRepositoryProvider.get(), chatRepoProvider.get(), amazonRepositoryProvider.get(), documentFileStorageProvider.get());
  }

  public static DownloadDocumentHandler_Factory create(Provider<Context> contextProvider,
      Provider<DocumentService> filesRepositoryProvider,
      Provider<ChatRepoProvider> chatRepoProvider,
      Provider<UrlDownloadService> amazonRepositoryProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider) {
    return new DownloadDocumentHandler_Factory(contextProvider, filesRepositoryProvider, chatRepoProvider, amazonRepositoryProvider, documentFileStorageProvider);
  }

  /**
   * Arguments are positional and must follow the handler constructor's order; the five types all
   * differ, so a swap fails to compile.
   */
  public static DownloadDocumentHandler newInstance(Context context,
      DocumentService filesRepository, ChatRepoProvider chatRepoProvider,
      UrlDownloadService amazonRepository, DocumentFileStorage documentFileStorage) {
    return new DownloadDocumentHandler(context, filesRepository, chatRepoProvider, amazonRepository, documentFileStorage);
  }
}
