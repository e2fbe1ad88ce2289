/*
 * Supplies CreatePetHandler instances to Dagger by combining a PetService and a PetsModel taken
 * from two providers; create() wraps the providers and newInstance() builds the handler from ready
 * values.
 */
package md.medici.medici.data.useCases.pets;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.repository.PetService;

public final class CreatePetHandler_Factory implements Factory<CreatePetHandler> {
  private final Provider<PetService> petsRepositoryProvider;

  private final Provider<PetsModel> petsModelProvider;

  public CreatePetHandler_Factory(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.petsModelProvider = petsModelProvider;
  }

  @Override
  public CreatePetHandler get() {
    // Both providers are consulted on each call, service first and then model, and a fresh handler
    // is constructed every time.
    return newInstance(petsRepositoryProvider.get(), petsModelProvider.get());
  }

  public static CreatePetHandler_Factory create(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    return new CreatePetHandler_Factory(petsRepositoryProvider, petsModelProvider);
  }

  public static CreatePetHandler newInstance(PetService petsRepository, PetsModel petsModel) {
    return new CreatePetHandler(petsRepository, petsModel);
  }
}
