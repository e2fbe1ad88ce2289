/*
 * Dagger member injector that fills the viewModelFactory field of a ViewModelFactoryHolder. create
 * wraps a Provider of ViewModelProvider.Factory, and injectMembers asks that provider for a value
 * and passes it to the static injectViewModelFactory, which does the plain field write.
 */
package md.medici.medici;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the viewModelFactory field of a ViewModelFactoryHolder from a ViewModelProvider.Factory provider.
 */
public final class MediciActivityInjectTarget_MembersInjector implements MembersInjector<ViewModelFactoryHolder> {
  /**
   * Kept unresolved until injectMembers runs, so building the injector creates no factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MediciActivityInjectTarget_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewModelFactoryHolder> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MediciActivityInjectTarget_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelFactoryHolder instance) {
    // Asks the provider on every call, so injecting the same holder twice replaces the earlier
    // value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller already holding a ViewModelProvider.Factory can assign the field without a provider.
   */
  @InjectedFieldSignature("md.medici.medici.MediciActivityInjectTarget.viewModelFactory")
  public static void injectViewModelFactory(ViewModelFactoryHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
