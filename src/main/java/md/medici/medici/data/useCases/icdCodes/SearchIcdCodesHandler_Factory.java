/*
 * Builds SearchIcdCodesHandler instances for Dagger: the factory keeps a provider of
 * IcdCodesService, and each get call asks that provider for a service and passes it through
 * newInstance to the handler constructor.
 */
package md.medici.medici.data.useCases.icdCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.IcdCodesService;

public final class SearchIcdCodesHandler_Factory implements Factory<SearchIcdCodesHandler> {
  private final Provider<IcdCodesService> icdCodesRepositoryProvider;

  public SearchIcdCodesHandler_Factory(
      Provider<IcdCodesService> icdCodesRepositoryProvider) {
    this.icdCodesRepositoryProvider = icdCodesRepositoryProvider;
  }

  @Override
  public SearchIcdCodesHandler get() {
    // The provider is asked again on every call, so each call returns a new handler, but whether
    // handlers share one service depends on how that provider is scoped.
    return newInstance(icdCodesRepositoryProvider.get());
  }

  public static SearchIcdCodesHandler_Factory create(
      Provider<IcdCodesService> icdCodesRepositoryProvider) {
    return new SearchIcdCodesHandler_Factory(icdCodesRepositoryProvider);
  }

  public static SearchIcdCodesHandler newInstance(IcdCodesService icdCodesRepository) {
    return new SearchIcdCodesHandler(icdCodesRepository);
  }
}
