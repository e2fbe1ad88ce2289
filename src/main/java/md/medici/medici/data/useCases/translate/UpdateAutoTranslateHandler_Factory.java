/*
 * Assembles UpdateAutoTranslateHandler from a PatientService2 repository, a ProfileModel and a
 * ChatMessagesModel. get() resolves the three providers in that order and forwards them
 * positionally to newInstance, which calls the constructor. The factory keeps no instances of its
 * own, so sharing of the models between handlers comes from the providers.
 */
package md.medici.medici.data.useCases.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.PatientService2;

public final class UpdateAutoTranslateHandler_Factory implements Factory<UpdateAutoTranslateHandler> {
  private final Provider<PatientService2> repositoryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<ChatMessagesModel> chatMessagesModelProvider;

  /**
   * Only stores the providers. None is called here, so a dependency cannot fail until the first
   * get().
   */
  public UpdateAutoTranslateHandler_Factory(Provider<PatientService2> repositoryProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileModelProvider = profileModelProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
  }

  @Override
  public UpdateAutoTranslateHandler get() {
    // Resolution order is repository, profile model, chat messages model. A provider with side
    // effects sees that order.
    return newInstance(repositoryProvider.get(), profileModelProvider.get(), chatMessagesModelProvider.get());
  }

  public static UpdateAutoTranslateHandler_Factory create(
      Provider<PatientService2> repositoryProvider, Provider<ProfileModel> profileModelProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider) {
    return new UpdateAutoTranslateHandler_Factory(repositoryProvider, profileModelProvider, chatMessagesModelProvider);
  }

  /**
   * Parameter order must stay aligned with the UpdateAutoTranslateHandler constructor, because
   * every argument is passed by position.
   */
  public static UpdateAutoTranslateHandler newInstance(PatientService2 repository,
      ProfileModel profileModel, ChatMessagesModel chatMessagesModel) {
    return new UpdateAutoTranslateHandler(repository, profileModel, chatMessagesModel);
  }
}
