/*
 * Builds LinkingRegistry objects from an ApiConfig supplied through a provider. The constructor or
 * create stores the provider, and get() resolves it on every call before handing the config to
 * newInstance. Each registry therefore gets whatever ApiConfig the provider returns at that
 * moment.
 */
package md.medici.medici.data.linking;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ApiConfig;

public final class LinkingRegistry_Factory implements Factory<LinkingRegistry> {
  private final Provider<ApiConfig> environmentSelectorProvider;

  public LinkingRegistry_Factory(Provider<ApiConfig> environmentSelectorProvider) {
    this.environmentSelectorProvider = environmentSelectorProvider;
  }

  @Override
  public LinkingRegistry get() {
    return newInstance(environmentSelectorProvider.get());
  }

  public static LinkingRegistry_Factory create(
      Provider<ApiConfig> environmentSelectorProvider) {
    return new LinkingRegistry_Factory(environmentSelectorProvider);
  }

  public static LinkingRegistry newInstance(ApiConfig environmentSelector) {
    return new LinkingRegistry(environmentSelector);
  }
}
