/*
 * Supplies StateSearchViewModel instances, each built from a GetCurrentStateHandler obtained from
 * the single stored provider.
 */
package md.medici.medici.main.stateSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.location.GetCurrentStateHandler;

public final class StateSearchViewModel_Factory implements Factory<StateSearchViewModel> {
  private final Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider;

  public StateSearchViewModel_Factory(
      Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider) {
    this.getCurrentStateHandlerProvider = getCurrentStateHandlerProvider;
  }

  @Override
  public StateSearchViewModel get() {
    // Resolution is deferred to this call, because the constructor and create only store the
    // provider. Every get() builds a new view model.
    return newInstance(getCurrentStateHandlerProvider.get());
  }

  public static StateSearchViewModel_Factory create(
      Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider) {
    return new StateSearchViewModel_Factory(getCurrentStateHandlerProvider);
  }

  public static StateSearchViewModel newInstance(GetCurrentStateHandler getCurrentStateHandler) {
    return new StateSearchViewModel(getCurrentStateHandler);
  }
}
