/*
 * Produces InsuranceProviderSearchViewModel instances for Dagger from a single
 * InsuranceProvidersHandler provider. create stores the provider without resolving it, and get
 * asks it for a handler on each call.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.insurance.InsuranceProvidersHandler;

public final class InsuranceProviderSearchViewModel_Factory implements Factory<InsuranceProviderSearchViewModel> {
  private final Provider<InsuranceProvidersHandler> insuranceProvidersHandlerProvider;

  public InsuranceProviderSearchViewModel_Factory(
      Provider<InsuranceProvidersHandler> insuranceProvidersHandlerProvider) {
    this.insuranceProvidersHandlerProvider = insuranceProvidersHandlerProvider;
  }

  @Override
  public InsuranceProviderSearchViewModel get() {
    // A fresh view model comes back from each call, built by newInstance so that provider-based
    // and direct construction share one constructor call.
    return newInstance(insuranceProvidersHandlerProvider.get());
  }

  public static InsuranceProviderSearchViewModel_Factory create(
      Provider<InsuranceProvidersHandler> insuranceProvidersHandlerProvider) {
    return new InsuranceProviderSearchViewModel_Factory(insuranceProvidersHandlerProvider);
  }

  /**
   * Skips providers entirely; the caller supplies the handler itself.
   */
  public static InsuranceProviderSearchViewModel newInstance(
      InsuranceProvidersHandler insuranceProvidersHandler) {
    return new InsuranceProviderSearchViewModel(insuranceProvidersHandler);
  }
}
