/*
 * Builds a VersionCheckInterceptor through NetModule.providesVersionCheckInterceptor from the
 * VersionAlertController that its single provider yields. The controller is fetched anew on every
 * get(), and the module method runs each time.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.VersionCheckInterceptor;
import md.medici.medici.utils.VersionAlertController;

public final class NetModule_ProvidesVersionCheckInterceptorFactory implements Factory<VersionCheckInterceptor> {
  private final NetModule module;

  private final Provider<VersionAlertController> versionMonitorProvider;

  public NetModule_ProvidesVersionCheckInterceptorFactory(NetModule module,
      Provider<VersionAlertController> versionMonitorProvider) {
    this.module = module;
    this.versionMonitorProvider = versionMonitorProvider;
  }

  public static NetModule_ProvidesVersionCheckInterceptorFactory create(NetModule module,
      Provider<VersionAlertController> versionMonitorProvider) {
    return new NetModule_ProvidesVersionCheckInterceptorFactory(module, versionMonitorProvider);
  }

  /**
   * Direct form for a caller that already holds the controller; a null interceptor from the module
   * throws NullPointerException.
   */
  public static VersionCheckInterceptor providesVersionCheckInterceptor(NetModule instance,
      VersionAlertController versionMonitor) {
    VersionCheckInterceptor interceptor = instance.providesVersionCheckInterceptor(versionMonitor);
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public VersionCheckInterceptor get() {
    // The provider is resolved only here, so any failure in obtaining the controller surfaces on
    // this call, not at construction.
    return providesVersionCheckInterceptor(module, versionMonitorProvider.get())
    ;
  }
}
