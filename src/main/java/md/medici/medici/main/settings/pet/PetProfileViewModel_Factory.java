/*
 * Produces PetProfileViewModel objects that receive an Android Context plus four pet handlers:
 * update, create, delete and picture upload. The five providers captured in the constructor are
 * each asked for a value on every get(), in the order listed. newInstance forwards those values
 * unchanged to the view model constructor. Because newInstance always uses new, two get() calls
 * never share a view model, though they share dependencies whenever a provider returns the same
 * object.
 */
package md.medici.medici.main.settings.pet;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.pets.CreatePetHandler;
import md.medici.medici.data.useCases.pets.DeletePetHandler;
import md.medici.medici.data.useCases.pets.UpdatePetHandler;
import md.medici.medici.data.useCases.pets.UploadPetPictureHandler;

public final class PetProfileViewModel_Factory implements Factory<PetProfileViewModel> {
  /**
   * The Context comes from the injection graph rather than from a caller, so which Context
   * instance the view model receives depends entirely on how this provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpdatePetHandler> updatePetHandlerProvider;

  private final Provider<CreatePetHandler> createPetHandlerProvider;

  private final Provider<DeletePetHandler> deletePetHandlerProvider;

  private final Provider<UploadPetPictureHandler> uploadPetPictureHandlerProvider;

  public PetProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<UpdatePetHandler> updatePetHandlerProvider,
      Provider<CreatePetHandler> createPetHandlerProvider,
      Provider<DeletePetHandler> deletePetHandlerProvider,
      Provider<UploadPetPictureHandler> uploadPetPictureHandlerProvider) {
    this.contextProvider = contextProvider;
    this.updatePetHandlerProvider = updatePetHandlerProvider;
    this.createPetHandlerProvider = createPetHandlerProvider;
    this.deletePetHandlerProvider = deletePetHandlerProvider;
    this.uploadPetPictureHandlerProvider = uploadPetPictureHandlerProvider;
  }

  @Override
  public PetProfileViewModel get() {
    return newInstance(
        contextProvider.get(),
        updatePetHandlerProvider.get(),
        createPetHandlerProvider.get(),
        deletePetHandlerProvider.get(),
        uploadPetPictureHandlerProvider.get());
  }

  public static PetProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UpdatePetHandler> updatePetHandlerProvider,
      Provider<CreatePetHandler> createPetHandlerProvider,
      Provider<DeletePetHandler> deletePetHandlerProvider,
      Provider<UploadPetPictureHandler> uploadPetPictureHandlerProvider) {
    return new PetProfileViewModel_Factory(
        contextProvider,
        updatePetHandlerProvider,
        createPetHandlerProvider,
        deletePetHandlerProvider,
        uploadPetPictureHandlerProvider);
  }

  /**
   * Static, so code that holds concrete dependencies can build the view model without wrapping
   * them in providers. The parameter order mirrors the constructor call below and the argument
   * order in get().
   */
  public static PetProfileViewModel newInstance(Context context,
      UpdatePetHandler updatePetHandler, CreatePetHandler createPetHandler,
      DeletePetHandler deletePetHandler, UploadPetPictureHandler uploadPetPictureHandler) {
    return new PetProfileViewModel(context, updatePetHandler, createPetHandler, deletePetHandler,
        uploadPetPictureHandler);
  }
}
