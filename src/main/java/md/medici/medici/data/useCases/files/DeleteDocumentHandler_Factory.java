/*
 * Builds DeleteDocumentHandler objects for dependency injection: get() pulls a DocumentService
 * from the stored provider and passes it to newInstance, which calls the handler's constructor.
 */
package md.medici.medici.data.useCases.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DocumentService;

public final class DeleteDocumentHandler_Factory implements Factory<DeleteDocumentHandler> {
  private final Provider<DocumentService> filesRepositoryProvider;

  public DeleteDocumentHandler_Factory(Provider<DocumentService> filesRepositoryProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  /**
   * Each call constructs a new handler; whether the DocumentService is shared between handlers
   * depends only on what the provider returns.
   */
  @Override
  public DeleteDocumentHandler get() {
    return newInstance(filesRepositoryProvider.get());
  }

  public static DeleteDocumentHandler_Factory create(
      Provider<DocumentService> filesRepositoryProvider) {
    return new DeleteDocumentHandler_Factory(filesRepositoryProvider);
  }

  public static DeleteDocumentHandler newInstance(DocumentService filesRepository) {
    return new DeleteDocumentHandler(filesRepository);
  }
}
