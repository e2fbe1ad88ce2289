/*
 * Produces UploadPrescriptionHandler objects from a Context provider and a DocumentService
 * provider; get() resolves both and passes them to newInstance, which calls the handler
 * constructor.
 */
package md.medici.medici.data.useCases.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.DocumentService;

public final class UploadPrescriptionHandler_Factory implements Factory<UploadPrescriptionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DocumentService> filesRepositoryProvider;

  public UploadPrescriptionHandler_Factory(Provider<Context> contextProvider,
      Provider<DocumentService> filesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  /**
   * Resolves the Context before the DocumentService on each call, matching the constructor's
   * parameter order, and returns a new handler each time.
   */
  @Override
  public UploadPrescriptionHandler get() {
    return newInstance(contextProvider.get(), filesRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static UploadPrescriptionHandler_Factory create(Provider<Context> contextProvider,
      Provider<DocumentService> filesRepositoryProvider) {
    return new UploadPrescriptionHandler_Factory(contextProvider, filesRepositoryProvider);
  }

  public static UploadPrescriptionHandler newInstance(Context context,
      DocumentService filesRepository) {
    return new UploadPrescriptionHandler(context, filesRepository);
  }
}
