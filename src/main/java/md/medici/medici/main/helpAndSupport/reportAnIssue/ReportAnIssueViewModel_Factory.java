/*
 * Builds ReportAnIssueViewModel objects from three injected Providers. The constructor and
 * create() only store the Providers. Each get() call then asks all three for a value and hands the
 * results, in constructor order, to newInstance(), which calls the view model constructor.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.reporting.ReportAnIssueHandler;
import md.medici.medici.data.useCases.user.CurrentEmailAddressHandler;

public final class ReportAnIssueViewModel_Factory implements Factory<ReportAnIssueViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ReportAnIssueHandler> reportAnIssueHandlerProvider;

  private final Provider<CurrentEmailAddressHandler> currentEmailAddressHandlerProvider;

  public ReportAnIssueViewModel_Factory(Provider<Context> contextProvider,
      Provider<ReportAnIssueHandler> reportAnIssueHandlerProvider,
      Provider<CurrentEmailAddressHandler> currentEmailAddressHandlerProvider) {
    this.contextProvider = contextProvider;
    this.reportAnIssueHandlerProvider = reportAnIssueHandlerProvider;
    this.currentEmailAddressHandlerProvider = currentEmailAddressHandlerProvider;
  }

  @Override
  public ReportAnIssueViewModel get() {
    // Java evaluates the arguments left to right, so the Context is requested first. If any
    // Provider throws, the later ones are not asked and no view model is built.
    return newInstance(contextProvider.get(), reportAnIssueHandlerProvider.get(), currentEmailAddressHandlerProvider.get());
  }

  public static ReportAnIssueViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ReportAnIssueHandler> reportAnIssueHandlerProvider,
      Provider<CurrentEmailAddressHandler> currentEmailAddressHandlerProvider) {
    return new ReportAnIssueViewModel_Factory(contextProvider, reportAnIssueHandlerProvider, currentEmailAddressHandlerProvider);
  }

  /**
   * Usable without Providers when the three values are already at hand. The argument order must
   * follow the ReportAnIssueViewModel constructor.
   */
  public static ReportAnIssueViewModel newInstance(Context context,
      ReportAnIssueHandler reportAnIssueHandler,
      CurrentEmailAddressHandler currentEmailAddressHandler) {
    return new ReportAnIssueViewModel(context, reportAnIssueHandler, currentEmailAddressHandler);
  }
}
