/*
 * Supplies GetPetHandler instances to Dagger from a PetService and a PetsModel held behind
 * providers, resolving both only when get() is called and passing them to the handler's
 * constructor.
 */
package md.medici.medici.data.useCases.pets;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.repository.PetService;

public final class GetPetHandler_Factory implements Factory<GetPetHandler> {
  private final Provider<PetService> petsRepositoryProvider;

  private final Provider<PetsModel> petsModelProvider;

  public GetPetHandler_Factory(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.petsModelProvider = petsModelProvider;
  }

  @Override
  public GetPetHandler get() {
    // The service provider is asked before the model provider because arguments evaluate left to
    // right; each call returns a separate handler object.
    return newInstance(petsRepositoryProvider.get(), petsModelProvider.get());
  }

  public static GetPetHandler_Factory create(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    return new GetPetHandler_Factory(petsRepositoryProvider, petsModelProvider);
  }

  public static GetPetHandler newInstance(PetService petsRepository, PetsModel petsModel) {
    return new GetPetHandler(petsRepository, petsModel);
  }
}
