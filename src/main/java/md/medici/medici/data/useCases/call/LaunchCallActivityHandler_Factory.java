/*
 * Builds LaunchCallActivityHandler instances for Dagger from seven separate providers:
 * CallManager, ChatsModel, AppDataStorage, Android Context, ActivityTracker, ChatMonitor and
 * CallNotificationChannel. The constructor and create() only store the providers. Each get()
 * resolves all seven in that fixed order and passes the values by position to newInstance, which
 * constructs a new handler. Adding or removing a dependency means changing the fields, the
 * constructor, create(), get() and newInstance together, and keeping the same order in the handler
 * constructor call.
 */
package md.medici.medici.data.useCases.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.inapp.CallNotificationChannel;
import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.ChatMonitor;

public final class LaunchCallActivityHandler_Factory implements Factory<LaunchCallActivityHandler> {
  private final Provider<CallManager> callManagerProvider;

  private final Provider<ChatsModel> chatsModelProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityTracker> appMonitorProvider;

  private final Provider<ChatMonitor> chatMonitorProvider;

  private final Provider<CallNotificationChannel> callNotificationChannelProvider;

  public LaunchCallActivityHandler_Factory(
      Provider<CallManager> callManagerProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider,
      Provider<ChatMonitor> chatMonitorProvider,
      Provider<CallNotificationChannel> callNotificationChannelProvider) {
    this.callManagerProvider = callManagerProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.contextProvider = contextProvider;
    this.appMonitorProvider = appMonitorProvider;
    this.chatMonitorProvider = chatMonitorProvider;
    this.callNotificationChannelProvider = callNotificationChannelProvider;
  }

  @Override
  public LaunchCallActivityHandler get() {
    // Arguments are evaluated left to right, so callManagerProvider is resolved first and
    // callNotificationChannelProvider last. If one provider throws, the later providers are not
    // called and no handler is built.
    return newInstance(callManagerProvider.get(), chatsModelProvider.get(), appDataStorageProvider.get(), contextProvider.get(), appMonitorProvider.get(), chatMonitorProvider.get(), callNotificationChannelProvider.get());
  }

  public static LaunchCallActivityHandler_Factory create(
      Provider<CallManager> callManagerProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider,
      Provider<ChatMonitor> chatMonitorProvider,
      Provider<CallNotificationChannel> callNotificationChannelProvider) {
    return new LaunchCallActivityHandler_Factory(callManagerProvider, chatsModelProvider, appDataStorageProvider, contextProvider, appMonitorProvider, chatMonitorProvider, callNotificationChannelProvider);
  }

  /**
   * Parameter order here must match the order used in get() and in the LaunchCallActivityHandler
   * constructor call, because the values are passed by position.
   */
  public static LaunchCallActivityHandler newInstance(CallManager callManager,
      ChatsModel chatsModel, AppDataStorage appDataStorage, Context context,
      ActivityTracker appMonitor, ChatMonitor chatMonitor,
      CallNotificationChannel callNotificationChannel) {
    return new LaunchCallActivityHandler(callManager, chatsModel, appDataStorage, context, appMonitor, chatMonitor, callNotificationChannel);
  }
}
