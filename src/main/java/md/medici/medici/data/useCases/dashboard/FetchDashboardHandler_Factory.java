/*
 * Creates FetchDashboardHandler objects for Dagger by pairing a DashboardService with a
 * DashboardStore. Both come from providers kept as fields. Get resolves the service first and the
 * store second, matching the parameter order of newInstance, and each call yields a new handler.
 */
package md.medici.medici.data.useCases.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.DashboardStore;
import md.medici.medici.data.repository.DashboardService;

public final class FetchDashboardHandler_Factory implements Factory<FetchDashboardHandler> {
  private final Provider<DashboardService> dashboardRepositoryProvider;

  private final Provider<DashboardStore> dashboardModelProvider;

  public FetchDashboardHandler_Factory(Provider<DashboardService> dashboardRepositoryProvider,
      Provider<DashboardStore> dashboardModelProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.dashboardModelProvider = dashboardModelProvider;
  }

  @Override
  public FetchDashboardHandler get() {
    return newInstance(dashboardRepositoryProvider.get(), dashboardModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get, so create can be called before the
   * service or store can be produced.
   */
  public static FetchDashboardHandler_Factory create(
      Provider<DashboardService> dashboardRepositoryProvider,
      Provider<DashboardStore> dashboardModelProvider) {
    return new FetchDashboardHandler_Factory(dashboardRepositoryProvider, dashboardModelProvider);
  }

  public static FetchDashboardHandler newInstance(DashboardService dashboardRepository,
      DashboardStore dashboardModel) {
    return new FetchDashboardHandler(dashboardRepository, dashboardModel);
  }
}
