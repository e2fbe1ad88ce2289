/*
 * Builds a VersionAlertController for Dagger from a CallManager provider and an ApiConfig
 * provider. get() reads both providers on each call, the call manager first, and newInstance
 * passes them to the controller constructor in that order; create wraps the providers in a new
 * factory.
 */
package md.medici.medici.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;

public final class VersionMonitor_Factory implements Factory<VersionAlertController> {
  private final Provider<CallManager> callManagerProvider;

  /**
   * Holds the ApiConfig provider under the environmentSelector name; it supplies the second
   * constructor argument.
   */
  private final Provider<ApiConfig> environmentSelectorProvider;

  public VersionMonitor_Factory(Provider<CallManager> callManagerProvider,
      Provider<ApiConfig> environmentSelectorProvider) {
    this.callManagerProvider = callManagerProvider;
    this.environmentSelectorProvider = environmentSelectorProvider;
  }

  @Override
  public VersionAlertController get() {
    return newInstance(callManagerProvider.get(), environmentSelectorProvider.get());
  }

  public static VersionMonitor_Factory create(Provider<CallManager> callManagerProvider,
      Provider<ApiConfig> environmentSelectorProvider) {
    return new VersionMonitor_Factory(callManagerProvider, environmentSelectorProvider);
  }

  public static VersionAlertController newInstance(CallManager callManager,
      ApiConfig environmentSelector) {
    return new VersionAlertController(callManager, environmentSelector);
  }
}
