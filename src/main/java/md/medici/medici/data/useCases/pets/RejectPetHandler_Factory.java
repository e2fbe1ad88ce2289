/*
 * Supplies RejectPetHandler instances to Dagger, each built from a PetService and a PetsModel
 * fetched from the stored providers at the moment get() runs.
 */
package md.medici.medici.data.useCases.pets;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.repository.PetService;

public final class RejectPetHandler_Factory implements Factory<RejectPetHandler> {
  private final Provider<PetService> petsRepositoryProvider;

  private final Provider<PetsModel> petsModelProvider;

  public RejectPetHandler_Factory(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    this.petsRepositoryProvider = petsRepositoryProvider;
    this.petsModelProvider = petsModelProvider;
  }

  @Override
  public RejectPetHandler get() {
    // No instance is cached here, so two get() calls yield two handlers; whether they share the
    // same service or model depends on what the providers return.
    return newInstance(petsRepositoryProvider.get(), petsModelProvider.get());
  }

  public static RejectPetHandler_Factory create(Provider<PetService> petsRepositoryProvider,
      Provider<PetsModel> petsModelProvider) {
    return new RejectPetHandler_Factory(petsRepositoryProvider, petsModelProvider);
  }

  public static RejectPetHandler newInstance(PetService petsRepository, PetsModel petsModel) {
    return new RejectPetHandler(petsRepository, petsModel);
  }
}
