/*
 * Dagger member injector that sets the viewModelFactory field of a ViewModelFactoryTarget.
 * injectMembers asks the stored Provider of ViewModelFactory for a value and passes it to the
 * static injectViewModelFactory for the field write.
 */
package md.medici.medici;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.viewModel.ViewModelFactory;

public final class MediciFragmentInjectTarget_MembersInjector implements MembersInjector<ViewModelFactoryTarget> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MediciFragmentInjectTarget_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewModelFactoryTarget> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MediciFragmentInjectTarget_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelFactoryTarget instance) {
    // Queries the provider on each call, so a repeat injection replaces the previous factory with
    // whatever the provider returns now.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("md.medici.medici.MediciFragmentInjectTarget.viewModelFactory")
  public static void injectViewModelFactory(ViewModelFactoryTarget instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
