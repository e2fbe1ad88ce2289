/*
 * Builds VersionCheckInterceptor objects around a VersionAlertController taken from a provider.
 * The provider is held from construction, and each get() resolves it and passes the controller to
 * newInstance. Whether several interceptors share one controller therefore depends on how that
 * provider is bound.
 */
package md.medici.medici.data.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.VersionAlertController;

public final class VersionCheckInterceptor_Factory implements Factory<VersionCheckInterceptor> {
  private final Provider<VersionAlertController> versionMonitorProvider;

  public VersionCheckInterceptor_Factory(
      Provider<VersionAlertController> versionMonitorProvider) {
    this.versionMonitorProvider = versionMonitorProvider;
  }

  @Override
  public VersionCheckInterceptor get() {
    return newInstance(versionMonitorProvider.get());
  }

  public static VersionCheckInterceptor_Factory create(
      Provider<VersionAlertController> versionMonitorProvider) {
    return new VersionCheckInterceptor_Factory(versionMonitorProvider);
  }

  public static VersionCheckInterceptor newInstance(VersionAlertController versionMonitor) {
    return new VersionCheckInterceptor(versionMonitor);
  }
}
