/*
 * Supplies CallManager instances from providers of AppDataStorage, NotificationCanceller and
 * CallWrapperFactory. The providers are stored by the constructor or by create, then read in get,
 * which resolves each one and calls newInstance. newInstance takes plain values, so a CallManager
 * can be built without providers.
 */
package md.medici.medici.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.inapp.handlers.NotificationCanceller;

@SuppressWarnings("unused")
public final class CallManager_Factory implements Factory<CallManager> {

  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Held under the name dismissHandler, but it supplies the NotificationCanceller passed as the
   * CallManager's second constructor argument.
   */
  private final Provider<NotificationCanceller> dismissHandlerProvider;

  private final Provider<CallWrapperFactory> callWrapperFactoryProvider;

  public CallManager_Factory(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<NotificationCanceller> dismissHandlerProvider,
      Provider<CallWrapperFactory> callWrapperFactoryProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.dismissHandlerProvider = dismissHandlerProvider;
    this.callWrapperFactoryProvider = callWrapperFactoryProvider;
  }

  public static CallManager_Factory create(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<NotificationCanceller> dismissHandlerProvider,
      Provider<CallWrapperFactory> callWrapperFactoryProvider) {
    return new CallManager_Factory(
        appDataStorageProvider, dismissHandlerProvider, callWrapperFactoryProvider);
  }

  public static CallManager newInstance(
      AppDataStorage appDataStorage,
      NotificationCanceller dismissHandler,
      CallWrapperFactory callWrapperFactory) {
    return new CallManager(appDataStorage, dismissHandler, callWrapperFactory);
  }

  @Override
  public CallManager get() {
    // Arguments follow the CallManager constructor's order: storage, then canceller, then wrapper
    // factory.
    return newInstance(
        appDataStorageProvider.get(), dismissHandlerProvider.get(), callWrapperFactoryProvider.get());
  }
}
