/*
 * Supplies TellUsWhyViewModel instances built from a PetsModel and a RejectPetHandler. create
 * wraps the two providers, get() resolves both, and newInstance passes them to the constructor in
 * that order.
 */
package md.medici.medici.main.settings.tellUsWhy;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.useCases.pets.RejectPetHandler;

public final class TellUsWhyViewModel_Factory implements Factory<TellUsWhyViewModel> {
  private final Provider<PetsModel> petsModelProvider;

  private final Provider<RejectPetHandler> rejectPetHandlerProvider;

  public TellUsWhyViewModel_Factory(Provider<PetsModel> petsModelProvider,
      Provider<RejectPetHandler> rejectPetHandlerProvider) {
    this.petsModelProvider = petsModelProvider;
    this.rejectPetHandlerProvider = rejectPetHandlerProvider;
  }

  @Override
  public TellUsWhyViewModel get() {
    // PetsModel is fetched first, then the handler, and each call yields a new view model. Whether
    // the PetsModel is shared across calls depends on that provider's binding.
    return newInstance(petsModelProvider.get(), rejectPetHandlerProvider.get());
  }

  public static TellUsWhyViewModel_Factory create(Provider<PetsModel> petsModelProvider,
      Provider<RejectPetHandler> rejectPetHandlerProvider) {
    return new TellUsWhyViewModel_Factory(petsModelProvider, rejectPetHandlerProvider);
  }

  public static TellUsWhyViewModel newInstance(PetsModel petsModel,
      RejectPetHandler rejectPetHandler) {
    return new TellUsWhyViewModel(petsModel, rejectPetHandler);
  }
}
