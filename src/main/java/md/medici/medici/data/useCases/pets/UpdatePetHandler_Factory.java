/*
 * Supplies UpdatePetHandler instances to Dagger by resolving a PetService and a PetsModel from two
 * providers and forwarding them to the handler's constructor.
 */
package md.medici.medici.data.useCases.pets;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.repository.PetService;

public final class UpdatePetHandler_Factory implements Factory<UpdatePetHandler> {
  private final Provider<PetService> petsRepositoryProvider;

  private final Provider<PetsModel> petsModelProvider;

  public UpdatePetHandler_Factory(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.petsModelProvider = petsModelProvider;
  }

  @Override
  public UpdatePetHandler get() {
    // Each call fetches values from both providers and constructs a new handler.
    return newInstance(petsRepositoryProvider.get(), petsModelProvider.get());
  }

  public static UpdatePetHandler_Factory create(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    // Static alternative to the constructor; it stores the providers and calls neither of them.
    return new UpdatePetHandler_Factory(petsRepositoryProvider, petsModelProvider);
  }

  public static UpdatePetHandler newInstance(PetService petsRepository, PetsModel petsModel) {
    return new UpdatePetHandler(petsRepository, petsModel);
  }
}
