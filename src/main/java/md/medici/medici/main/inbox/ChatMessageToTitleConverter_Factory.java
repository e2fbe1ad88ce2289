/*
 * Produces ChatMessageTitleConverter objects from four stored Providers. Each get() resolves the
 * application, ProfileModel, AppDataStorage and ChatMessagesModel in that order and passes them to
 * newInstance().
 */
package md.medici.medici.main.inbox;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;

public final class ChatMessageToTitleConverter_Factory implements Factory<ChatMessageTitleConverter> {
  /**
   * Typed as MediciApplication rather than a general Context, so the converter receives the
   * application object and the binding behind this Provider must supply exactly that type.
   */
  private final Provider<MediciApplication> contextProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ChatMessagesModel> chatMessagesModelProvider;

  public ChatMessageToTitleConverter_Factory(Provider<MediciApplication> contextProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider) {
    this.contextProvider = contextProvider;
    this.profileModelProvider = profileModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.chatMessagesModelProvider = chatMessagesModelProvider;
  }

  @Override
  public ChatMessageTitleConverter get() {
    // Every call resolves all four Providers and builds a new converter. If one Provider throws,
    // the ones after it are not asked.
    return newInstance(contextProvider.get(), profileModelProvider.get(), appDataStorageProvider.get(), chatMessagesModelProvider.get());
  }

  public static ChatMessageToTitleConverter_Factory create(
      Provider<MediciApplication> contextProvider, Provider<ProfileModel> profileModelProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatMessagesModel> chatMessagesModelProvider) {
    return new ChatMessageToTitleConverter_Factory(contextProvider, profileModelProvider, appDataStorageProvider, chatMessagesModelProvider);
  }

  /**
   * Builds the converter from values already resolved, with the same argument order that get()
   * uses.
   */
  public static ChatMessageTitleConverter newInstance(MediciApplication context,
      ProfileModel profileModel, AppDataStorage appDataStorage,
      ChatMessagesModel chatMessagesModel) {
    return new ChatMessageTitleConverter(context, profileModel, appDataStorage, chatMessagesModel);
  }
}
