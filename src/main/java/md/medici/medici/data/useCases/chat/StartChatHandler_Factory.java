/*
 * Builds StartChatHandler instances from a PatientService provider and a ChatsModel provider.
 * get() resolves both, patient service first, and passes them to newInstance; create and
 * newInstance are static entry points for building the factory or the handler directly.
 */
package md.medici.medici.data.useCases.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.repository.PatientService;

public final class StartChatHandler_Factory implements Factory<StartChatHandler> {
  /**
   * Supplies the PatientService that the handler receives as its first argument, under the
   * parameter name userRepository.
   */
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  public StartChatHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatsModelProvider = chatsModelProvider;
  }

  @Override
  public StartChatHandler get() {
    return newInstance(userRepositoryProvider.get(), chatsModelProvider.get());
  }

  public static StartChatHandler_Factory create(Provider<PatientService> userRepositoryProvider,
      Provider<ChatsModel> chatsModelProvider) {
    return new StartChatHandler_Factory(userRepositoryProvider, chatsModelProvider);
  }

  public static StartChatHandler newInstance(PatientService userRepository, ChatsModel chatsModel) {
    return new StartChatHandler(userRepository, chatsModel);
  }
}
