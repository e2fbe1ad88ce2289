/*
 * Produces a UserDataStorage by passing a Context and an AppDataStorage to
 * NetModule.providesUserDataStorage. Both come from providers that are resolved only inside get(),
 * never in the constructor. Each get() runs the module method again, as no instance is kept here.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.UserDataStorage;

public final class NetModule_ProvidesUserDataStorageFactory implements Factory<UserDataStorage> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  public NetModule_ProvidesUserDataStorageFactory(NetModule module,
      Provider<Context> contextProvider, Provider<AppDataStorage> appDataStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDataStorageProvider = appDataStorageProvider;
  }

  public static NetModule_ProvidesUserDataStorageFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<AppDataStorage> appDataStorageProvider) {
    return new NetModule_ProvidesUserDataStorageFactory(module, contextProvider, appDataStorageProvider);
  }

  /**
   * Does the same construction without providers; a null returned by the module throws
   * NullPointerException before it can be injected.
   */
  public static UserDataStorage providesUserDataStorage(NetModule instance, Context context,
      AppDataStorage appDataStorage) {
    UserDataStorage userDataStorage = instance.providesUserDataStorage(context, appDataStorage);
    dagger.internal.Preconditions.checkNotNullFromProvides(userDataStorage);
    return userDataStorage;
  }

  @Override
  public UserDataStorage get() {
    // Context is resolved before AppDataStorage because arguments are evaluated left to right.
    return providesUserDataStorage(module, contextProvider.get(), appDataStorageProvider.get())
    ;
  }
}
