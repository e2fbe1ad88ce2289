/*
 * Supplies ChatTranslations objects built from an AppDataStorage and a ProfileModel. The
 * constructor, or create, stores the two providers, and each get() resolves both and hands them to
 * newInstance, which calls the ChatTranslations constructor.
 */
package md.medici.medici.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;

public final class ChatTranslations_Factory implements Factory<ChatTranslations> {
  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public ChatTranslations_Factory(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.profileModelProvider = profileModelProvider;
  }

  public static ChatTranslations_Factory create(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new ChatTranslations_Factory(appDataStorageProvider, profileModelProvider);
  }

  public static ChatTranslations newInstance(AppDataStorage appDataStorage,
      ProfileModel profileModel) {
    return new ChatTranslations(appDataStorage, profileModel);
  }

  @Override
  public ChatTranslations get() {
    // Both providers are resolved on every call, so each call yields a new ChatTranslations.
    // Whether its two inputs are shared instances depends on what the providers return.
    return newInstance(appDataStorageProvider.get(), profileModelProvider.get());
  }
}
