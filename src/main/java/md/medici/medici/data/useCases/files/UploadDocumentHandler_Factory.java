/*
 * Produces UploadDocumentHandler objects: it keeps a DocumentService provider and a Context
 * provider, and get() resolves both and passes them to newInstance, which builds the handler.
 */
package md.medici.medici.data.useCases.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DocumentService;

public final class UploadDocumentHandler_Factory implements Factory<UploadDocumentHandler> {
  private final Provider<DocumentService> filesRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UploadDocumentHandler_Factory(Provider<DocumentService> filesRepositoryProvider,
      Provider<Context> contextProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the DocumentService provider before the Context provider and returns a new
   * handler.
   */
  @Override
  public UploadDocumentHandler get() {
    return newInstance(filesRepositoryProvider.get(), contextProvider.get());
  }

  public static UploadDocumentHandler_Factory create(
      Provider<DocumentService> filesRepositoryProvider, Provider<Context> contextProvider) {
    return new UploadDocumentHandler_Factory(filesRepositoryProvider, contextProvider);
  }

  /**
   * Takes the repository first and the Context second, the reverse of the order
   * UploadPrescriptionHandler_Factory uses.
   */
  public static UploadDocumentHandler newInstance(DocumentService filesRepository,
      Context context) {
    return new UploadDocumentHandler(filesRepository, context);
  }
}
