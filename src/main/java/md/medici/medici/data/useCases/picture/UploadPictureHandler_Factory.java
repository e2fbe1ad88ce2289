/*
 * Supplies UploadPictureHandler instances to Dagger from an Android Context, a
 * PatientPictureService and an InvalidatePictureHandler. get() resolves the three providers and
 * forwards their values to newInstance, which calls the handler's constructor; create() only
 * records the providers.
 */
package md.medici.medici.data.useCases.picture;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientPictureService;

public final class UploadPictureHandler_Factory implements Factory<UploadPictureHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PatientPictureService> pictureRepositoryProvider;

  /**
   * Same dependency type that UploadPetPictureHandler_Factory takes, so both upload handlers
   * receive an invalidation handler next to their service.
   */
  private final Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider;

  public UploadPictureHandler_Factory(Provider<Context> contextProvider,
      Provider<PatientPictureService> pictureRepositoryProvider,
      Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider) {
    this.contextProvider = contextProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.invalidatePictureHandlerProvider = invalidatePictureHandlerProvider;
  }

  @Override
  public UploadPictureHandler get() {
    // Arguments evaluate left to right: context, then picture service, then invalidation handler;
    // no handler is cached between calls.
    return newInstance(contextProvider.get(), pictureRepositoryProvider.get(), invalidatePictureHandlerProvider.get());
  }

  public static UploadPictureHandler_Factory create(Provider<Context> contextProvider,
      Provider<PatientPictureService> pictureRepositoryProvider,
      Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider) {
    return new UploadPictureHandler_Factory(contextProvider, pictureRepositoryProvider, invalidatePictureHandlerProvider);
  }

  public static UploadPictureHandler newInstance(Context context,
      PatientPictureService pictureRepository, InvalidatePictureHandler invalidatePictureHandler) {
    return new UploadPictureHandler(context, pictureRepository, invalidatePictureHandler);
  }
}
