/*
 * Builds DynamicLinkingViewModel instances for Dagger by keeping one provider per constructor
 * dependency, then reading both providers on each get() and passing the values to the view model
 * constructor.
 */
package md.medici.medici.linking;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.linking.LinkingRegistry;
import md.medici.medici.data.storage.SessionValidator;

public final class DynamicLinkingViewModel_Factory
    implements
      Factory<DynamicLinkingViewModel> {
  /**
   * Supplies the SessionValidator passed as the first constructor argument.
   */
  private final Provider<SessionValidator> sessionHelperProvider;

  private final Provider<LinkingRegistry> linkingRegistryProvider;

  public DynamicLinkingViewModel_Factory(
      Provider<SessionValidator> sessionHelperProvider,
      Provider<LinkingRegistry> linkingRegistryProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.linkingRegistryProvider = linkingRegistryProvider;
  }

  @Override
  public DynamicLinkingViewModel get() {
    // Providers are read on every call and nothing is cached here, so whether two view models
    // share a SessionValidator or LinkingRegistry depends on how those providers are bound.
    return newInstance(sessionHelperProvider.get(), linkingRegistryProvider.get());
  }

  public static DynamicLinkingViewModel_Factory create(
      Provider<SessionValidator> sessionHelperProvider,
      Provider<LinkingRegistry> linkingRegistryProvider) {
    return new DynamicLinkingViewModel_Factory(sessionHelperProvider, linkingRegistryProvider);
  }

  /**
   * Builds the view model from values a caller already holds, without providers; get() goes
   * through this same path.
   */
  public static DynamicLinkingViewModel newInstance(SessionValidator sessionHelper,
      LinkingRegistry linkingRegistry) {
    return new DynamicLinkingViewModel(sessionHelper, linkingRegistry);
  }
}
