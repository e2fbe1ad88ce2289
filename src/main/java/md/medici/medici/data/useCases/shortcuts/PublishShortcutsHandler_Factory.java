/*
 * Creates PublishShortcutsHandler objects for Dagger from three dependencies: an Android Context,
 * an AppDataStorage and an AvatarsHandler, each behind its own Provider. get resolves all three
 * when a handler is requested and forwards them to newInstance, the one place the constructor is
 * called. The AvatarsHandler comes from the chat use-case package, so this handler depends on
 * another use case's handler.
 */
package md.medici.medici.data.useCases.shortcuts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.chat.AvatarsHandler;

public final class PublishShortcutsHandler_Factory implements Factory<PublishShortcutsHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Holding a Provider means the AvatarsHandler is only obtained when a shortcuts handler is
   * built.
   */
  private final Provider<AvatarsHandler> avatarsHandlerProvider;

  public PublishShortcutsHandler_Factory(Provider<Context> contextProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.avatarsHandlerProvider = avatarsHandlerProvider;
  }

  @Override
  public PublishShortcutsHandler get() {
    // Resolves context, storage and avatars handler in that order, then constructs a new handler
    // each time.
    return newInstance(contextProvider.get(), appDataStorageProvider.get(),
        avatarsHandlerProvider.get());
  }

  public static PublishShortcutsHandler_Factory create(Provider<Context> contextProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider) {
    return new PublishShortcutsHandler_Factory(contextProvider, appDataStorageProvider, avatarsHandlerProvider);
  }

  public static PublishShortcutsHandler newInstance(Context context,
      AppDataStorage appDataStorage, AvatarsHandler avatarsHandler) {
    // Arguments must be supplied in constructor order: context, storage, avatars handler.
    return new PublishShortcutsHandler(context, appDataStorage, avatarsHandler);
  }
}
