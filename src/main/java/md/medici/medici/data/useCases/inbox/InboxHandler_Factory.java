/*
 * Creates InboxHandler objects for Dagger from four providers: a PatientService, an InboxModel, a
 * ChatsModel and a PublishShortcutsHandler. The get method takes one value from each provider and
 * hands them to newInstance, which calls the constructor. The public constructor and create only
 * store the providers, so no dependency is fetched until get runs.
 */
package md.medici.medici.data.useCases.inbox;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.repository.PatientService;
import md.medici.medici.data.useCases.shortcuts.PublishShortcutsHandler;

public final class InboxHandler_Factory implements Factory<InboxHandler> {
  /**
   * Provides the PatientService that the handler receives as its userRepository argument.
   */
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<InboxModel> inboxModelProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<PublishShortcutsHandler> shortcutsProvider;

  public InboxHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<InboxModel> inboxModelProvider, Provider<ChatsModel> chatsModelProvider,
      Provider<PublishShortcutsHandler> shortcutsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.inboxModelProvider = inboxModelProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.shortcutsProvider = shortcutsProvider;
  }

  @Override
  public InboxHandler get() {
    // Arguments follow the constructor's order, and every call builds a new handler while reusing
    // whatever the providers return.
    return newInstance(userRepositoryProvider.get(), inboxModelProvider.get(), chatsModelProvider.get(), shortcutsProvider.get());
  }

  public static InboxHandler_Factory create(Provider<PatientService> userRepositoryProvider,
      Provider<InboxModel> inboxModelProvider, Provider<ChatsModel> chatsModelProvider,
      Provider<PublishShortcutsHandler> shortcutsProvider) {
    return new InboxHandler_Factory(userRepositoryProvider, inboxModelProvider, chatsModelProvider, shortcutsProvider);
  }

  public static InboxHandler newInstance(PatientService userRepository, InboxModel inboxModel,
      ChatsModel chatsModel, PublishShortcutsHandler shortcuts) {
    return new InboxHandler(userRepository, inboxModel, chatsModel, shortcuts);
  }
}
