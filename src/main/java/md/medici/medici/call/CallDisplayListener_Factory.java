/*
 * Builds a CallDisplayListener by resolving three providers, for the Context, the CallManager and
 * the LaunchCallActivityHandler, and passing their values to its constructor. create binds the
 * providers once. get resolves all three on each call and hands them to newInstance, which callers
 * can also use directly with values they already hold.
 */
package md.medici.medici.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;

@SuppressWarnings("unused")
public final class CallDisplayListener_Factory implements Factory<CallDisplayListener> {

  private final Provider<Context> contextProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;

  public CallDisplayListener_Factory(
      Provider<Context> contextProvider,
      Provider<CallManager> callManagerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider) {
    this.contextProvider = contextProvider;
    this.callManagerProvider = callManagerProvider;
    this.launchCallActivityHandlerProvider = launchCallActivityHandlerProvider;
  }

  public static CallDisplayListener_Factory create(
      Provider<Context> contextProvider,
      Provider<CallManager> callManagerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider) {
    return new CallDisplayListener_Factory(
        contextProvider, callManagerProvider, launchCallActivityHandlerProvider);
  }

  public static CallDisplayListener newInstance(
      Context context,
      CallManager callManager,
      LaunchCallActivityHandler launchCallActivityHandler) {
    return new CallDisplayListener(context, callManager, launchCallActivityHandler);
  }

  /**
   * Each call builds a new CallDisplayListener; whether its three arguments are new or shared
   * depends on what each provider returns.
   */
  @Override
  public CallDisplayListener get() {
    return newInstance(
        contextProvider.get(), callManagerProvider.get(), launchCallActivityHandlerProvider.get());
  }
}
