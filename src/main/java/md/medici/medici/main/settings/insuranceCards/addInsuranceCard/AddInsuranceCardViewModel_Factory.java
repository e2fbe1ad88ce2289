/*
 * Assembles AddInsuranceCardViewModel for Dagger from four dependencies: handlers for adding and
 * deleting insurance cards, the current patient handler and the user country handler. The four
 * providers are fixed at construction. get resolves each one per call and forwards the results to
 * newInstance, and newInstance alone invokes the view model constructor. Because of that split,
 * code that already holds the four handlers can call newInstance directly without any providers.
 */
package md.medici.medici.main.settings.insuranceCards.addInsuranceCard;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.insurance.AddInsuranceCardHandler;
import md.medici.medici.data.useCases.insurance.DeleteInsuranceCardHandler;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;

public final class AddInsuranceCardViewModel_Factory implements Factory<AddInsuranceCardViewModel> {
  private final Provider<AddInsuranceCardHandler> addInsuranceCardHandlerProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<DeleteInsuranceCardHandler> deleteInsuranceCardHandlerProvider;

  /**
   * The field name drops the word User from the type it supplies, CurrentUserCountryHandler;
   * create and newInstance use the same name.
   */
  private final Provider<CurrentUserCountryHandler> currentCountryHandlerProvider;

  public AddInsuranceCardViewModel_Factory(
      Provider<AddInsuranceCardHandler> addInsuranceCardHandlerProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<DeleteInsuranceCardHandler> deleteInsuranceCardHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    this.addInsuranceCardHandlerProvider = addInsuranceCardHandlerProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.deleteInsuranceCardHandlerProvider = deleteInsuranceCardHandlerProvider;
    this.currentCountryHandlerProvider = currentCountryHandlerProvider;
  }

  @Override
  public AddInsuranceCardViewModel get() {
    // Providers are queried left to right: add handler, current patient, delete handler, country,
    // which is the order newInstance expects. Each argument type is distinct, so a misplaced one
    // fails to compile.
    return newInstance(addInsuranceCardHandlerProvider.get(), currentPatientHandlerProvider.get(), deleteInsuranceCardHandlerProvider.get(), currentCountryHandlerProvider.get());
  }

  public static AddInsuranceCardViewModel_Factory create(
      Provider<AddInsuranceCardHandler> addInsuranceCardHandlerProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<DeleteInsuranceCardHandler> deleteInsuranceCardHandlerProvider,
      Provider<CurrentUserCountryHandler> currentCountryHandlerProvider) {
    return new AddInsuranceCardViewModel_Factory(addInsuranceCardHandlerProvider, currentPatientHandlerProvider, deleteInsuranceCardHandlerProvider, currentCountryHandlerProvider);
  }

  public static AddInsuranceCardViewModel newInstance(
      AddInsuranceCardHandler addInsuranceCardHandler,
      CurrentPatientHandler currentPatientHandler,
      DeleteInsuranceCardHandler deleteInsuranceCardHandler,
      CurrentUserCountryHandler currentCountryHandler) {
    return new AddInsuranceCardViewModel(addInsuranceCardHandler, currentPatientHandler, deleteInsuranceCardHandler, currentCountryHandler);
  }
}
