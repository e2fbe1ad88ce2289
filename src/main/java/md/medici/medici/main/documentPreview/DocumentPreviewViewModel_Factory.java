/*
 * Provides DocumentPreviewViewModel instances to Dagger from three providers covering document
 * download, document info lookup and document display. create builds the factory from those
 * providers. get resolves each one per call, and newInstance forwards the three handlers to the
 * view model constructor in download, info, display order.
 */
package md.medici.medici.main.documentPreview;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.documents.DocumentDisplayHandler;
import md.medici.medici.data.useCases.files.DocumentInfoHandler;
import md.medici.medici.data.useCases.files.DownloadDocumentHandler;

public final class DocumentPreviewViewModel_Factory implements Factory<DocumentPreviewViewModel> {
  /**
   * Providers are kept instead of resolved handlers so that each get call obtains its dependencies
   * at the moment the view model is built.
   */
  private final Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider;

  private final Provider<DocumentInfoHandler> documentInfoHandlerProvider;

  private final Provider<DocumentDisplayHandler> documentDisplayHandlerProvider;

  public DocumentPreviewViewModel_Factory(
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider,
      Provider<DocumentInfoHandler> documentInfoHandlerProvider,
      Provider<DocumentDisplayHandler> documentDisplayHandlerProvider) {
    this.downloadDocumentHandlerProvider = downloadDocumentHandlerProvider;
    this.documentInfoHandlerProvider = documentInfoHandlerProvider;
    this.documentDisplayHandlerProvider = documentDisplayHandlerProvider;
  }

  @Override
  public DocumentPreviewViewModel get() {
    // The three handler types are distinct, so type checking ensures that each provider's result
    // lands in the matching constructor slot.
    return newInstance(downloadDocumentHandlerProvider.get(), documentInfoHandlerProvider.get(), documentDisplayHandlerProvider.get());
  }

  public static DocumentPreviewViewModel_Factory create(
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider,
      Provider<DocumentInfoHandler> documentInfoHandlerProvider,
      Provider<DocumentDisplayHandler> documentDisplayHandlerProvider) {
    return new DocumentPreviewViewModel_Factory(downloadDocumentHandlerProvider, documentInfoHandlerProvider, documentDisplayHandlerProvider);
  }

  /**
   * This method is static and takes no providers, so a view model can be built from handlers the
   * caller already has.
   */
  public static DocumentPreviewViewModel newInstance(
      DownloadDocumentHandler downloadDocumentHandler, DocumentInfoHandler documentInfoHandler,
      DocumentDisplayHandler documentDisplayHandler) {
    return new DocumentPreviewViewModel(downloadDocumentHandler, documentInfoHandler, documentDisplayHandler);
  }
}
