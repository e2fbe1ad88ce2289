/*
 * Assembles an AddCardViewModel, as the type parameter and both return types fix it. Three
 * providers are stored at construction: the profile model, the card-token generator and the
 * add-card handler. All three are queried on every get(), and newInstance passes the results
 * straight into the AddCardViewModel constructor. No instance is kept, so every call returns a
 * distinct object.
 */
package md.medici.medici.main.settings.payment.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.payment.AddCardHandler;
import md.medici.medici.data.useCases.payment.GenerateCardTokenHandler;

public final class CardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GenerateCardTokenHandler> generateCardTokenHandlerProvider;

  private final Provider<AddCardHandler> addCardHandlerProvider;

  public CardViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<GenerateCardTokenHandler> generateCardTokenHandlerProvider,
      Provider<AddCardHandler> addCardHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.generateCardTokenHandlerProvider = generateCardTokenHandlerProvider;
    this.addCardHandlerProvider = addCardHandlerProvider;
  }

  @Override
  public AddCardViewModel get() {
    // The argument order here must match newInstance's parameters: profile, token generator,
    // add-card handler. Because the three types differ, a mismatch would fail to compile rather
    // than silently mis-wire.
    return newInstance(
        profileModelProvider.get(),
        generateCardTokenHandlerProvider.get(),
        addCardHandlerProvider.get());
  }

  public static CardViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<GenerateCardTokenHandler> generateCardTokenHandlerProvider,
      Provider<AddCardHandler> addCardHandlerProvider) {
    return new CardViewModel_Factory(
        profileModelProvider, generateCardTokenHandlerProvider, addCardHandlerProvider);
  }

  public static AddCardViewModel newInstance(ProfileModel profileModel,
      GenerateCardTokenHandler generateCardTokenHandler, AddCardHandler addCardHandler) {
    return new AddCardViewModel(profileModel, generateCardTokenHandler, addCardHandler);
  }
}
