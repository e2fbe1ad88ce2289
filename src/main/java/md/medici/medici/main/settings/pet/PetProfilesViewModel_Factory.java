/*
 * Supplies PetProfilesViewModel objects built from a profile model, a pets model and three pet
 * handlers for listing, accepting and deleting pets. The constructor only records the five
 * providers. get() resolves each of them once per call and hands the values to newInstance, which
 * invokes the constructor. ProfileModel comes first and PetsModel last, after the handlers, and
 * that order is fixed by newInstance and the PetProfilesViewModel constructor.
 */
package md.medici.medici.main.settings.pet;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.pets.AcceptPetHandler;
import md.medici.medici.data.useCases.pets.DeletePetHandler;
import md.medici.medici.data.useCases.pets.GetPetsHandler;

public final class PetProfilesViewModel_Factory implements Factory<PetProfilesViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GetPetsHandler> getPetsHandlerProvider;

  private final Provider<AcceptPetHandler> acceptPetHandlerProvider;

  private final Provider<DeletePetHandler> deletePetHandlerProvider;

  /**
   * Resolved last in get(), so any work this provider does when asked for a pets model runs after
   * the three handlers have been obtained.
   */
  private final Provider<PetsModel> petsModelProvider;

  public PetProfilesViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<GetPetsHandler> getPetsHandlerProvider,
      Provider<AcceptPetHandler> acceptPetHandlerProvider,
      Provider<DeletePetHandler> deletePetHandlerProvider, Provider<PetsModel> petsModelProvider) {
    this.profileModelProvider = profileModelProvider;
    this.getPetsHandlerProvider = getPetsHandlerProvider;
    this.acceptPetHandlerProvider = acceptPetHandlerProvider;
    this.deletePetHandlerProvider = deletePetHandlerProvider;
    this.petsModelProvider = petsModelProvider;
  }

  @Override
  public PetProfilesViewModel get() {
    return newInstance(
        profileModelProvider.get(),
        getPetsHandlerProvider.get(),
        acceptPetHandlerProvider.get(),
        deletePetHandlerProvider.get(),
        petsModelProvider.get());
  }

  public static PetProfilesViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<GetPetsHandler> getPetsHandlerProvider,
      Provider<AcceptPetHandler> acceptPetHandlerProvider,
      Provider<DeletePetHandler> deletePetHandlerProvider,
      Provider<PetsModel> petsModelProvider) {
    // Behaves exactly like calling the constructor and keeps no registry, so each create call
    // yields an independent factory around the same providers.
    return new PetProfilesViewModel_Factory(
        profileModelProvider,
        getPetsHandlerProvider,
        acceptPetHandlerProvider,
        deletePetHandlerProvider,
        petsModelProvider);
  }

  public static PetProfilesViewModel newInstance(ProfileModel profileModel,
      GetPetsHandler getPetsHandler, AcceptPetHandler acceptPetHandler,
      DeletePetHandler deletePetHandler, PetsModel petsModel) {
    return new PetProfilesViewModel(profileModel, getPetsHandler, acceptPetHandler,
        deletePetHandler, petsModel);
  }
}
