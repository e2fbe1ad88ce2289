/*
 * Supplies CreateNewContactViewModel objects to the injector from five stored providers. get
 * resolves the profile model, country handler, SMS contact handler, start chat handler and chat
 * launch handler, in that order, and passes them through newInstance to the view model
 * constructor. create and the constructor only record the providers.
 */
package md.medici.medici.chat.contacts.createNewContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.sms.NewSmsContactHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class CreateNewContactViewModel_Factory implements Factory<CreateNewContactViewModel> {
  /**
   * Each provider is queried again on every get(), so whether two view models share one
   * ProfileModel depends on how that provider is bound, not on this factory.
   */
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider;

  private final Provider<NewSmsContactHandler> newSmsContactHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  public CreateNewContactViewModel_Factory(
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider,
      Provider<NewSmsContactHandler> newSmsContactHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.currentUserCountryHandlerProvider = currentUserCountryHandlerProvider;
    this.newSmsContactHandlerProvider = newSmsContactHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
  }

  @Override public CreateNewContactViewModel get() {
    // Values reach newInstance by position; because all five types are distinct, a reordering here
    // fails to compile rather than mixing dependencies. Evaluation is left to right, so a throwing
    // provider stops the later ones from being queried.
    return newInstance(
        profileModelProvider.get(), currentUserCountryHandlerProvider.get(), newSmsContactHandlerProvider.get(), startChatHandlerProvider.get(), launchChatActivityHandlerProvider.get());
  }

  public static CreateNewContactViewModel_Factory create(
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider,
      Provider<NewSmsContactHandler> newSmsContactHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider) {
    return new CreateNewContactViewModel_Factory(profileModelProvider, currentUserCountryHandlerProvider, newSmsContactHandlerProvider, startChatHandlerProvider, launchChatActivityHandlerProvider);
  }

  /**
   * Needs no providers, so the view model can be built from instances already at hand; the five
   * arguments are passed on unchanged and in the same order.
   */
  public static CreateNewContactViewModel newInstance(
      ProfileModel profileModel,
      CurrentUserCountryHandler currentUserCountryHandler,
      NewSmsContactHandler newSmsContactHandler,
      StartChatHandler startChatHandler,
      LaunchChatActivityHandler launchChatActivityHandler) {
    return new CreateNewContactViewModel(
        profileModel,
        currentUserCountryHandler,
        newSmsContactHandler,
        startChatHandler,
        launchChatActivityHandler);
  }
}
