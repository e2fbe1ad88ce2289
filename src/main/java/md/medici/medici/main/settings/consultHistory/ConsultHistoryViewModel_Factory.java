/*
 * Builds ConsultHistoryViewModel objects from three providers: AppDataStorage,
 * ConsultationsHistoryHandler and ConsultationsModel. The providers are kept unresolved in final
 * fields. get() resolves each one once per call and passes the values in constructor order,
 * returning a new view model every time. create() is a static constructor wrapper, and
 * newInstance() builds a view model from supplied objects without providers.
 */
package md.medici.medici.main.settings.consultHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.consultations.ConsultationsHistoryHandler;

public final class ConsultHistoryViewModel_Factory implements Factory<ConsultHistoryViewModel> {
  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ConsultationsHistoryHandler> consultationsHistoryHandlerProvider;

  private final Provider<ConsultationsModel> consultationsModelProvider;

  public ConsultHistoryViewModel_Factory(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ConsultationsHistoryHandler> consultationsHistoryHandlerProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.consultationsHistoryHandlerProvider = consultationsHistoryHandlerProvider;
    this.consultationsModelProvider = consultationsModelProvider;
  }

  @Override
  public ConsultHistoryViewModel get() {
    // Each call queries all three providers, storage first and the consultations model last. Any
    // sharing between view models therefore comes only from what the providers return.
    return new ConsultHistoryViewModel(
        appDataStorageProvider.get(),
        consultationsHistoryHandlerProvider.get(),
        consultationsModelProvider.get());
  }

  public static ConsultHistoryViewModel_Factory create(
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ConsultationsHistoryHandler> consultationsHistoryHandlerProvider,
      Provider<ConsultationsModel> consultationsModelProvider) {
    return new ConsultHistoryViewModel_Factory(
        appDataStorageProvider, consultationsHistoryHandlerProvider, consultationsModelProvider);
  }

  /** Proxies {@link ConsultHistoryViewModel#ConsultHistoryViewModel(AppDataStorage, ConsultationsHistoryHandler, ConsultationsModel)}.*/
  public static ConsultHistoryViewModel newInstance(
      AppDataStorage appDataStorage,
      ConsultationsHistoryHandler consultationsHistoryHandler,
      ConsultationsModel consultationsModel) {
    // The caller passes ready instances, in the same order get() uses.
    return new ConsultHistoryViewModel(
        appDataStorage, consultationsHistoryHandler, consultationsModel);
  }
}
