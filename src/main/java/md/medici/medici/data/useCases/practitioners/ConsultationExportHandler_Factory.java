/*
 * Builds ConsultationExportHandler instances for Dagger, pairing a ConsultationService with a
 * DownloadDocumentHandler. The factory keeps one provider for each, fixed when create builds it.
 * get resolves both and hands them to newInstance, which matches the handler's constructor and can
 * be called directly by code that already holds both objects.
 */
package md.medici.medici.data.useCases.practitioners;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ConsultationService;
import md.medici.medici.data.useCases.files.DownloadDocumentHandler;

public final class ConsultationExportHandler_Factory implements Factory<ConsultationExportHandler> {
  private final Provider<ConsultationService> consultationsRepositoryProvider;

  /**
   * This provider is resolved only when get runs, not when the factory is built.
   */
  private final Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider;

  public ConsultationExportHandler_Factory(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider) {
    this.consultationsRepositoryProvider = consultationsRepositoryProvider;
    this.downloadDocumentHandlerProvider = downloadDocumentHandlerProvider;
  }

  @Override
  public ConsultationExportHandler get() {
    // Every call yields a new export handler, and the consultation service is requested before the
    // download handler.
    return newInstance(consultationsRepositoryProvider.get(), downloadDocumentHandlerProvider.get());
  }

  public static ConsultationExportHandler_Factory create(
      Provider<ConsultationService> consultationsRepositoryProvider,
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider) {
    return new ConsultationExportHandler_Factory(consultationsRepositoryProvider, downloadDocumentHandlerProvider);
  }

  public static ConsultationExportHandler newInstance(ConsultationService consultationsRepository,
      DownloadDocumentHandler downloadDocumentHandler) {
    return new ConsultationExportHandler(consultationsRepository, downloadDocumentHandler);
  }
}
