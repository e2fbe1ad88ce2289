/*
 * Creates DoctorsSearchResultViewModel instances under dagger.internal.Factory from seven
 * providers of models and use-case handlers. The providers are stored at construction. Each get()
 * draws one value from every provider and forwards them to newInstance, the single place that
 * calls the view model constructor. Every get() yields a new view model, and whether its
 * dependencies are shared depends on how the providers behave.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProviderNetworkQueries;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.data.useCases.contacts.LinkToPractitionerHandler;
import md.medici.medici.data.useCases.registration.SearchForPractitionersHandler;

public final class DoctorsSearchResultViewModel_Factory implements Factory<DoctorsSearchResultViewModel> {
  private final Provider<ContactsModel> contactsModelProvider;

  /**
   * Supplies the ProviderNetworkQueries object, which is the second argument of the view model
   * constructor.
   */
  private final Provider<ProviderNetworkQueries> providerNetworkModelProvider;

  private final Provider<SearchForPractitionersHandler> searchForPractitionersHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  private final Provider<LinkToPractitionerHandler> linkToPractitionerHandlerProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  /**
   * Stores the seven providers as given, with no null checks. A missing provider surfaces as a
   * NullPointerException only when get() runs.
   */
  public DoctorsSearchResultViewModel_Factory(Provider<ContactsModel> contactsModelProvider,
      Provider<ProviderNetworkQueries> providerNetworkModelProvider,
      Provider<SearchForPractitionersHandler> searchForPractitionersHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LinkToPractitionerHandler> linkToPractitionerHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider) {
    this.contactsModelProvider = contactsModelProvider;
    this.providerNetworkModelProvider = providerNetworkModelProvider;
    this.searchForPractitionersHandlerProvider = searchForPractitionersHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.linkToPractitionerHandlerProvider = linkToPractitionerHandlerProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
  }

  @Override
  public DoctorsSearchResultViewModel get() {
    // Arguments are evaluated left to right, so each get() calls the seven providers in this
    // order, exactly once each. An exception from one provider stops the rest. For example, a
    // failing startChatHandlerProvider leaves the last three providers uncalled and no view model
    // built.
    return newInstance(contactsModelProvider.get(), providerNetworkModelProvider.get(), searchForPractitionersHandlerProvider.get(), startChatHandlerProvider.get(), launchChatActivityHandlerProvider.get(), linkToPractitionerHandlerProvider.get(), contactsHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters in the same order.
   */
  public static DoctorsSearchResultViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ProviderNetworkQueries> providerNetworkModelProvider,
      Provider<SearchForPractitionersHandler> searchForPractitionersHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LinkToPractitionerHandler> linkToPractitionerHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider) {
    return new DoctorsSearchResultViewModel_Factory(contactsModelProvider, providerNetworkModelProvider, searchForPractitionersHandlerProvider, startChatHandlerProvider, launchChatActivityHandlerProvider, linkToPractitionerHandlerProvider, contactsHandlerProvider);
  }

  /**
   * Constructs the view model directly from resolved objects without any providers. Its parameter
   * order must stay in step with both the argument list in get() and the view model constructor.
   */
  public static DoctorsSearchResultViewModel newInstance(ContactsModel contactsModel,
      ProviderNetworkQueries providerNetworkModel,
      SearchForPractitionersHandler searchForPractitionersHandler,
      StartChatHandler startChatHandler, LaunchChatActivityHandler launchChatActivityHandler,
      LinkToPractitionerHandler linkToPractitionerHandler, ContactsHandler contactsHandler) {
    return new DoctorsSearchResultViewModel(contactsModel, providerNetworkModel, searchForPractitionersHandler, startChatHandler, launchChatActivityHandler, linkToPractitionerHandler, contactsHandler);
  }
}
