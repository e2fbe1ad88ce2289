/*
 * Supplies UploadPetPictureHandler instances to Dagger from three dependencies: an Android
 * Context, a PetService and an InvalidatePictureHandler. get() resolves all three providers and
 * passes the values to newInstance, which calls the handler's constructor; create() only records
 * the providers.
 */
package md.medici.medici.data.useCases.pets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PetService;
import md.medici.medici.data.useCases.picture.InvalidatePictureHandler;

public final class UploadPetPictureHandler_Factory implements Factory<UploadPetPictureHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PetService> petsRepositoryProvider;

  /**
   * Yields the picture-invalidation handler that the upload handler receives alongside the pet
   * service.
   */
  private final Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider;

  public UploadPetPictureHandler_Factory(Provider<Context> contextProvider,
      Provider<PetService> petsRepositoryProvider,
      Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider) {
    this.contextProvider = contextProvider;
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.invalidatePictureHandlerProvider = invalidatePictureHandlerProvider;
  }

  @Override
  public UploadPetPictureHandler get() {
    // Arguments evaluate left to right, so the context, service and invalidation providers are
    // asked in that sequence; a new handler results from every call.
    return newInstance(contextProvider.get(), petsRepositoryProvider.get(), invalidatePictureHandlerProvider.get());
  }

  public static UploadPetPictureHandler_Factory create(Provider<Context> contextProvider,
      Provider<PetService> petsRepositoryProvider,
      Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider) {
    return new UploadPetPictureHandler_Factory(contextProvider, petsRepositoryProvider, invalidatePictureHandlerProvider);
  }

  /**
   * Usable without providers when a caller already holds all three values; the parameter order
   * matches the handler's constructor.
   */
  public static UploadPetPictureHandler newInstance(Context context, PetService petsRepository,
      InvalidatePictureHandler invalidatePictureHandler) {
    return new UploadPetPictureHandler(context, petsRepository, invalidatePictureHandler);
  }
}
