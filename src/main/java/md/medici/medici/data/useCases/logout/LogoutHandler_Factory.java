/*
 * Builds LogoutHandler instances from providers of a PatientService, an AnalyticsHandler and a
 * ClearSessionDataHandler. get() resolves all three and passes them to newInstance(), which calls
 * the LogoutHandler constructor. Because the clearing handler comes from its own provider, each
 * get() here also obtains a ClearSessionDataHandler from that provider before the LogoutHandler
 * exists.
 */
package md.medici.medici.data.useCases.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.repository.PatientService;

public final class LogoutHandler_Factory implements Factory<LogoutHandler> {
  /**
   * Passed to the constructor as userRepository even though its type is PatientService.
   */
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  private final Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider;

  public LogoutHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider,
      Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
    this.clearSessionDataHandlerProvider = clearSessionDataHandlerProvider;
  }

  @Override
  public LogoutHandler get() {
    // Order is service, analytics handler, then clearing handler, matching the LogoutHandler
    // constructor; the three types differ, so a swap fails to compile.
    return newInstance(userRepositoryProvider.get(), analyticsHandlerProvider.get(), clearSessionDataHandlerProvider.get());
  }

  public static LogoutHandler_Factory create(
      Provider<PatientService> userRepositoryProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider,
      Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider) {
    return new LogoutHandler_Factory(userRepositoryProvider, analyticsHandlerProvider, clearSessionDataHandlerProvider);
  }

  public static LogoutHandler newInstance(PatientService userRepository,
      AnalyticsHandler analyticsHandler, ClearSessionDataHandler clearSessionDataHandler) {
    return new LogoutHandler(userRepository, analyticsHandler, clearSessionDataHandler);
  }
}
