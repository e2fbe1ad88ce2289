/*
 * Produces UpdatePushTokenHandler instances for Dagger, each holding a DeviceStateService and an
 * Analytics object. Both dependencies arrive as providers stored in fields. They are only resolved
 * inside get, device service first and then analytics, before being handed to newInstance.
 */
package md.medici.medici.data.useCases.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.data.repository.DeviceStateService;

public final class UpdatePushTokenHandler_Factory implements Factory<UpdatePushTokenHandler> {
  private final Provider<DeviceStateService> deviceRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UpdatePushTokenHandler_Factory(Provider<DeviceStateService> deviceRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdatePushTokenHandler get() {
    return newInstance(deviceRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UpdatePushTokenHandler_Factory create(
      Provider<DeviceStateService> deviceRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UpdatePushTokenHandler_Factory(deviceRepositoryProvider, analyticsProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers entirely, so callers can build a
   * handler with values of their own choosing.
   */
  public static UpdatePushTokenHandler newInstance(DeviceStateService deviceRepository,
      Analytics analytics) {
    return new UpdatePushTokenHandler(deviceRepository, analytics);
  }
}
