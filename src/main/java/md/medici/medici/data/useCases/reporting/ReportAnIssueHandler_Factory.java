/*
 * Builds ReportAnIssueHandler objects for Dagger from an Android Context and a SupportService,
 * each held behind a Provider. get resolves both at request time and hands them to newInstance,
 * which passes them to the constructor in the order context first, service second.
 */
package md.medici.medici.data.useCases.reporting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.SupportService;

public final class ReportAnIssueHandler_Factory implements Factory<ReportAnIssueHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved, like the Context, only when get runs.
   */
  private final Provider<SupportService> reportingRepositoryProvider;

  public ReportAnIssueHandler_Factory(Provider<Context> contextProvider,
      Provider<SupportService> reportingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.reportingRepositoryProvider = reportingRepositoryProvider;
  }

  @Override
  public ReportAnIssueHandler get() {
    // The Context is resolved before the service, and every call creates a new handler.
    return newInstance(contextProvider.get(), reportingRepositoryProvider.get());
  }

  public static ReportAnIssueHandler_Factory create(Provider<Context> contextProvider,
      Provider<SupportService> reportingRepositoryProvider) {
    return new ReportAnIssueHandler_Factory(contextProvider, reportingRepositoryProvider);
  }

  public static ReportAnIssueHandler newInstance(Context context,
      SupportService reportingRepository) {
    // Parameter order follows the handler's constructor, so swapping the two arguments would not
    // compile.
    return new ReportAnIssueHandler(context, reportingRepository);
  }
}
