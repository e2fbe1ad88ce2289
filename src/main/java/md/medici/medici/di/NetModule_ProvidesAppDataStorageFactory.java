/*
 * Supplies AppDataStorage by passing an Android Context to NetModule.providesAppDataStorage; get()
 * resolves the Context each time, and the static helper rejects a null storage.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;

public final class NetModule_ProvidesAppDataStorageFactory implements Factory<AppDataStorage> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidesAppDataStorageFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStorage get() {
    // No storage is held here, so every call goes back to the module; sharing one instance has to
    // come from how this factory is bound.
    return providesAppDataStorage(module, contextProvider.get());
  }

  public static NetModule_ProvidesAppDataStorageFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidesAppDataStorageFactory(module, contextProvider);
  }

  public static AppDataStorage providesAppDataStorage(NetModule instance, Context context) {
    AppDataStorage storage = instance.providesAppDataStorage(context);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
