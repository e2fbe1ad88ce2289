/*
 * Supplies NoTokenHandler objects through Dagger's Factory interface. The three providers stored
 * here are not read when the factory is built; get() resolves them later, in field order, and
 * passes the results to newInstance, which calls the handler's constructor. The factory caches
 * nothing itself, so whether handlers share one Context, tracker or session-clearing handler
 * depends only on what the providers return.
 */
package md.medici.medici.data.useCases.token;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.logout.ClearSessionDataHandler;
import md.medici.medici.utils.ActivityTracker;

/**
 * Builds NoTokenHandler from a Context, an ActivityTracker and a ClearSessionDataHandler. Each get()
 * returns a new handler.
 */
public final class NoTokenHandler_Factory implements Factory<NoTokenHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ActivityTracker that reaches the handler as its second constructor argument,
   * under the name appMonitor.
   */
  private final Provider<ActivityTracker> appMonitorProvider;

  private final Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider;

  public NoTokenHandler_Factory(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider,
      Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appMonitorProvider = appMonitorProvider;
    this.clearSessionDataHandlerProvider = clearSessionDataHandlerProvider;
  }

  @Override
  public NoTokenHandler get() {
    // All three providers are resolved on every call, so a provider that throws makes this call
    // fail before any handler is built.
    return newInstance(contextProvider.get(), appMonitorProvider.get(), clearSessionDataHandlerProvider.get());
  }

  public static NoTokenHandler_Factory create(Provider<Context> contextProvider,
      Provider<ActivityTracker> appMonitorProvider,
      Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider) {
    return new NoTokenHandler_Factory(contextProvider, appMonitorProvider, clearSessionDataHandlerProvider);
  }

  /**
   * Takes ready-made dependencies and bypasses the providers. The argument order must match the
   * NoTokenHandler constructor.
   */
  public static NoTokenHandler newInstance(Context context, ActivityTracker appMonitor,
      ClearSessionDataHandler clearSessionDataHandler) {
    return new NoTokenHandler(context, appMonitor, clearSessionDataHandler);
  }
}
