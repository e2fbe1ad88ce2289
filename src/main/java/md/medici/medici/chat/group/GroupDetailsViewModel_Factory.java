/*
 * Produces GroupDetailsViewModel instances for the injector from twelve providers: five models
 * (storage, contacts, profile, chats and messages) followed by seven chat handlers for avatars,
 * details, mute, leave, admin change, participant removal and chat deletion. The constructor and
 * create only save the providers. get resolves all twelve in field order and passes them to
 * newInstance, which calls the view model constructor. The provider references are the only state,
 * so each get() returns a new view model whose dependencies are shared or fresh as their bindings
 * decide.
 */
package md.medici.medici.chat.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.chat.AvatarsHandler;
import md.medici.medici.data.useCases.chat.ChangeChatAdminHandler;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;
import md.medici.medici.data.useCases.chat.DeleteChatHandler;
import md.medici.medici.data.useCases.chat.LeaveChatHandler;
import md.medici.medici.data.useCases.chat.MuteChatHandler;
import md.medici.medici.data.useCases.chat.RemoveParticipantHandler;

public final class GroupDetailsViewModel_Factory implements Factory<GroupDetailsViewModel> {
  /**
   * The field order matches the parameter lists of the constructor, create, get and newInstance.
   * All four must stay aligned when a dependency is added or removed, since values are forwarded
   * purely by position.
   */
  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<ChatMessagesModel> messagesModelProvider;

  private final Provider<AvatarsHandler> avatarsHandlerProvider;

  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  private final Provider<MuteChatHandler> muteChatHandlerProvider;

  private final Provider<LeaveChatHandler> leaveChatHandlerProvider;

  private final Provider<ChangeChatAdminHandler> changeChatAdminHandlerProvider;

  private final Provider<RemoveParticipantHandler> removeParticipantHandlerProvider;

  private final Provider<DeleteChatHandler> deleteChatHandlerProvider;

  public GroupDetailsViewModel_Factory(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ChatMessagesModel> messagesModelProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<MuteChatHandler> muteChatHandlerProvider,
      Provider<LeaveChatHandler> leaveChatHandlerProvider,
      Provider<ChangeChatAdminHandler> changeChatAdminHandlerProvider,
      Provider<RemoveParticipantHandler> removeParticipantHandlerProvider,
      Provider<DeleteChatHandler> deleteChatHandlerProvider) {
    // These lines only assign; no provider is called here, so a binding that fails to resolve
    // shows up at the first get() rather than when the factory is created.
    this.appDataStorageProvider = appDataStorageProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.messagesModelProvider = messagesModelProvider;
    this.avatarsHandlerProvider = avatarsHandlerProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.muteChatHandlerProvider = muteChatHandlerProvider;
    this.leaveChatHandlerProvider = leaveChatHandlerProvider;
    this.changeChatAdminHandlerProvider = changeChatAdminHandlerProvider;
    this.removeParticipantHandlerProvider = removeParticipantHandlerProvider;
    this.deleteChatHandlerProvider = deleteChatHandlerProvider;
  }

  @Override public GroupDetailsViewModel get() {
    // All twelve providers are called on every get(), left to right, before the view model exists.
    // If the eighth one, muteChatHandlerProvider, throws, the last four are never queried and
    // nothing is returned.
    return newInstance(
        appDataStorageProvider.get(), contactsModelProvider.get(), profileModelProvider.get(), chatsModelProvider.get(), messagesModelProvider.get(), avatarsHandlerProvider.get(), chatDetailsHandlerProvider.get(), muteChatHandlerProvider.get(), leaveChatHandlerProvider.get(), changeChatAdminHandlerProvider.get(), removeParticipantHandlerProvider.get(), deleteChatHandlerProvider.get());
  }

  public static GroupDetailsViewModel_Factory create(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ContactsModel> contactsModelProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ChatMessagesModel> messagesModelProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<MuteChatHandler> muteChatHandlerProvider,
      Provider<LeaveChatHandler> leaveChatHandlerProvider,
      Provider<ChangeChatAdminHandler> changeChatAdminHandlerProvider,
      Provider<RemoveParticipantHandler> removeParticipantHandlerProvider,
      Provider<DeleteChatHandler> deleteChatHandlerProvider) {
    // Plain delegation to the constructor with no validation, so null providers are accepted here
    // and fail only when get() dereferences them.
    return new GroupDetailsViewModel_Factory(appDataStorageProvider, contactsModelProvider, profileModelProvider, chatsModelProvider, messagesModelProvider, avatarsHandlerProvider, chatDetailsHandlerProvider, muteChatHandlerProvider, leaveChatHandlerProvider, changeChatAdminHandlerProvider, removeParticipantHandlerProvider, deleteChatHandlerProvider);
  }

  /**
   * Works without any providers. The twelve arguments reach the view model constructor unchanged
   * and in the same order, and because each has a distinct type, a misordered call fails to
   * compile.
   */
  public static GroupDetailsViewModel newInstance(
      AppDataStorage appDataStorage,
      ContactsModel contactsModel,
      ProfileModel profileModel,
      ChatsModel chatsModel,
      ChatMessagesModel messagesModel,
      AvatarsHandler avatarsHandler,
      ChatDetailsHandler chatDetailsHandler,
      MuteChatHandler muteChatHandler,
      LeaveChatHandler leaveChatHandler,
      ChangeChatAdminHandler changeChatAdminHandler,
      RemoveParticipantHandler removeParticipantHandler,
      DeleteChatHandler deleteChatHandler) {
    return new GroupDetailsViewModel(
        appDataStorage,
        contactsModel,
        profileModel,
        chatsModel,
        messagesModel,
        avatarsHandler,
        chatDetailsHandler,
        muteChatHandler,
        leaveChatHandler,
        changeChatAdminHandler,
        removeParticipantHandler,
        deleteChatHandler);
  }
}
