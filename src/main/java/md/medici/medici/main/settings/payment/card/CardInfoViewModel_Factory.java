/*
 * Builds CardInfoViewModel objects from a ProfileModel and a GetManagedPracticeHandler. Each
 * dependency is held as a Provider and resolved only when get() runs. get() forwards both values
 * to newInstance, so each call yields a new view model. Create offers the same wiring as the
 * constructor through a static entry point.
 */
package md.medici.medici.main.settings.payment.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.practices.GetManagedPracticeHandler;

public final class CardInfoViewModel_Factory implements Factory<CardInfoViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GetManagedPracticeHandler> practiceHandlerProvider;

  public CardInfoViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<GetManagedPracticeHandler> practiceHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.practiceHandlerProvider = practiceHandlerProvider;
  }

  @Override
  public CardInfoViewModel get() {
    // Java evaluates these arguments left to right, so the profile model is requested before the
    // practice handler.
    return newInstance(profileModelProvider.get(), practiceHandlerProvider.get());
  }

  public static CardInfoViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<GetManagedPracticeHandler> practiceHandlerProvider) {
    return new CardInfoViewModel_Factory(profileModelProvider, practiceHandlerProvider);
  }

  public static CardInfoViewModel newInstance(ProfileModel profileModel,
      GetManagedPracticeHandler practiceHandler) {
    return new CardInfoViewModel(profileModel, practiceHandler);
  }
}
