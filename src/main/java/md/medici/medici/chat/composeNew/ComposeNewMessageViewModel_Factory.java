/*
 * Builds ComposeNewMessageViewModel instances for dependency injection by holding one Provider for
 * each constructor dependency and resolving them only when get() runs. create wraps six providers
 * into a factory. get pulls a value from each provider in declaration order and hands them to
 * newInstance. newInstance calls the view model constructor directly, so it also works without any
 * providers. The factory keeps no state besides its six final provider references.
 */
package md.medici.medici.chat.composeNew;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.storage.SessionValidator;
import md.medici.medici.data.useCases.chat.AddParticipantHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.data.useCases.documents.GetSharedDocumentsHandler;

public final class ComposeNewMessageViewModel_Factory implements Factory<ComposeNewMessageViewModel> {
  /**
   * These providers are read only inside get(); the constructor never calls them, so building the
   * factory creates none of the dependencies.
   */
  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  private final Provider<SessionValidator> sessionHelperProvider;

  private final Provider<GetSharedDocumentsHandler> sharedContentHandlerProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<AddParticipantHandler> addParticipantHandlerProvider;

  public ComposeNewMessageViewModel_Factory(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<SessionValidator> sessionHelperProvider,
      Provider<GetSharedDocumentsHandler> sharedContentHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<AddParticipantHandler> addParticipantHandlerProvider) {
    // No null check is made here; a null provider is stored and fails with a NullPointerException
    // only when get() first calls it.
    this.contactsModelProvider = contactsModelProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.sharedContentHandlerProvider = sharedContentHandlerProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.addParticipantHandlerProvider = addParticipantHandlerProvider;
  }

  /**
   * Every call queries all six providers again, so whether the view model shares dependency
   * instances with others depends on each provider's binding.
   */
  @Override public ComposeNewMessageViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never queried and no view model is created.
    return newInstance(
        contactsModelProvider.get(),
        contactsHandlerProvider.get(),
        sessionHelperProvider.get(),
        sharedContentHandlerProvider.get(),
        startChatHandlerProvider.get(),
        addParticipantHandlerProvider.get()
    );
  }

  /**
   * Does the same as the public constructor and adds no caching or checks, so two calls give two
   * independent factories.
   */
  public static ComposeNewMessageViewModel_Factory create(
      Provider<ContactsModel> contactsModelProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<SessionValidator> sessionHelperProvider,
      Provider<GetSharedDocumentsHandler> sharedContentHandlerProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<AddParticipantHandler> addParticipantHandlerProvider) {
    return new ComposeNewMessageViewModel_Factory(
          contactsModelProvider,
          contactsHandlerProvider,
          sessionHelperProvider,
          sharedContentHandlerProvider,
          startChatHandlerProvider,
          addParticipantHandlerProvider);
  }

  public static ComposeNewMessageViewModel newInstance(
      ContactsModel contactsModel,
      ContactsHandler contactsHandler,
      SessionValidator sessionHelper,
      GetSharedDocumentsHandler sharedContentHandler,
      StartChatHandler startChatHandler,
      AddParticipantHandler addParticipantHandler) {
    return new ComposeNewMessageViewModel(
        contactsModel,
        contactsHandler,
        sessionHelper,
        sharedContentHandler,
        startChatHandler,
        addParticipantHandler);
  }
}
