/*
 * Builds InAppMessageManager objects from storage, a ServiceNotificationChannel and a
 * NotificationCanceller. The three providers are kept from construction and resolved only inside
 * get(), so each dependency is looked up when a manager is requested, not when the factory is
 * made.
 */
package md.medici.medici.inapp;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.inapp.handlers.NotificationCanceller;

public final class InAppMessageManager_Factory implements Factory<InAppMessageManager> {
  private final Provider<InAppMessageStorage> storageProvider;

  private final Provider<ServiceNotificationChannel> channelProvider;

  private final Provider<NotificationCanceller> dismissHandlerProvider;

  public InAppMessageManager_Factory(Provider<InAppMessageStorage> storageProvider,
      Provider<ServiceNotificationChannel> channelProvider,
      Provider<NotificationCanceller> dismissHandlerProvider) {
    this.storageProvider = storageProvider;
    this.channelProvider = channelProvider;
    this.dismissHandlerProvider = dismissHandlerProvider;
  }

  @Override
  public InAppMessageManager get() {
    // Argument order matters: newInstance expects storage, then channel, then canceller, matching
    // the manager's constructor. Each call yields a new manager.
    return newInstance(storageProvider.get(), channelProvider.get(), dismissHandlerProvider.get());
  }

  public static InAppMessageManager_Factory create(Provider<InAppMessageStorage> storageProvider,
      Provider<ServiceNotificationChannel> channelProvider,
      Provider<NotificationCanceller> dismissHandlerProvider) {
    return new InAppMessageManager_Factory(storageProvider, channelProvider, dismissHandlerProvider);
  }

  public static InAppMessageManager newInstance(InAppMessageStorage storage,
      ServiceNotificationChannel channel, NotificationCanceller dismissHandler) {
    return new InAppMessageManager(storage, channel, dismissHandler);
  }
}
