/*
 * Builds LaunchChatActivityHandler for Dagger from an Android Context, an ActivityTracker and a
 * ChatMonitor. Each is drawn from its provider at get() and passed in that order to the handler's
 * constructor.
 */
package md.medici.medici.data.useCases.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.ChatMonitor;

public final class LaunchChatActivityHandler_Factory implements Factory<LaunchChatActivityHandler> {
  /**
   * Supplies the Context. Which Context the handler receives is decided by the binding behind this
   * provider, not here.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provider of ActivityTracker, stored under an app-monitor name.
   */
  private final Provider<ActivityTracker> appMonitorProvider;

  private final Provider<ChatMonitor> chatMonitorProvider;

  public LaunchChatActivityHandler_Factory(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider, Provider<ChatMonitor> chatMonitorProvider) {
    this.contextProvider = contextProvider;
    this.appMonitorProvider = appMonitorProvider;
    this.chatMonitorProvider = chatMonitorProvider;
  }

  /**
   * Resolves context, tracker and monitor in turn and returns a new handler each time.
   */
  @Override
  public LaunchChatActivityHandler get() {
    return newInstance(contextProvider.get(), appMonitorProvider.get(), chatMonitorProvider.get());
  }

  public static LaunchChatActivityHandler_Factory create(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider, Provider<ChatMonitor> chatMonitorProvider) {
    return new LaunchChatActivityHandler_Factory(contextProvider, appMonitorProvider, chatMonitorProvider);
  }

  public static LaunchChatActivityHandler newInstance(Context context,
      ActivityTracker appMonitor, ChatMonitor chatMonitor) {
    return new LaunchChatActivityHandler(context, appMonitor, chatMonitor);
  }
}
