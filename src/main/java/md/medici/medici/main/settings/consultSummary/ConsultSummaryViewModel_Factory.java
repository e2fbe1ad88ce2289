/*
 * Supplies ConsultSummaryViewModel objects from four providers: SpecialtyHandler,
 * ConsultationExportHandler, ConsultationsModel and an Android Context. Nothing is resolved when
 * the factory is constructed. get() pulls one value from each provider and calls the view model
 * constructor with them in declaration order. create() returns a factory over given providers,
 * while newInstance() constructs the view model straight from supplied instances.
 */
package md.medici.medici.main.settings.consultSummary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.useCases.practitioners.ConsultationExportHandler;
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler;

public final class ConsultSummaryViewModel_Factory implements Factory<ConsultSummaryViewModel> {
  /**
   * The field is spelled specialityHandlerProvider, while its type and the newInstance() parameter
   * use "Specialty". get() passes its value as the first constructor argument.
   */
  private final Provider<SpecialtyHandler> specialityHandlerProvider;

  private final Provider<ConsultationExportHandler> consultationExportHandlerProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  private final Provider<Context> contextProvider;

  public ConsultSummaryViewModel_Factory(
      Provider<SpecialtyHandler> specialityHandlerProvider,
      Provider<ConsultationExportHandler> consultationExportHandlerProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<Context> contextProvider) {
    this.specialityHandlerProvider = specialityHandlerProvider;
    this.consultationExportHandlerProvider = consultationExportHandlerProvider;
    this.consultationsModelProvider = consultationsModelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsultSummaryViewModel get() {
    // A fresh view model per call. The Context is resolved last because it is the final argument,
    // and a failure in an earlier provider means it is never requested.
    return new ConsultSummaryViewModel(
        specialityHandlerProvider.get(),
        consultationExportHandlerProvider.get(),
        consultationsModelProvider.get(),
        contextProvider.get());
  }

  public static ConsultSummaryViewModel_Factory create(
      Provider<SpecialtyHandler> specialityHandlerProvider,
      Provider<ConsultationExportHandler> consultationExportHandlerProvider,
      Provider<ConsultationsModel> consultationsModelProvider,
      Provider<Context> contextProvider) {
    return new ConsultSummaryViewModel_Factory(
        specialityHandlerProvider,
        consultationExportHandlerProvider,
        consultationsModelProvider,
        contextProvider);
  }

  /** Proxies {@link ConsultSummaryViewModel#ConsultSummaryViewModel(SpecialtyHandler, ConsultationExportHandler, ConsultationsModel, Context)}.*/
  public static ConsultSummaryViewModel newInstance(
      SpecialtyHandler specialtyHandler,
      ConsultationExportHandler consultationExportHandler,
      ConsultationsModel consultationsModel,
      Context context) {
    // Bypasses the providers, so the caller owns every dependency and must pass the Context last.
    return new ConsultSummaryViewModel(
        specialtyHandler, consultationExportHandler, consultationsModel, context);
  }
}
