/*
 * Builds a TranslateTutorialViewModel for Dagger from a provider of the MediciApplication; get()
 * reads the provider on each call and passes the result to newInstance, which calls the
 * constructor.
 */
package md.medici.medici.translateTutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;

public final class TranslateTutorialViewModel_Factory implements Factory<TranslateTutorialViewModel> {
  private final Provider<MediciApplication> appProvider;

  public TranslateTutorialViewModel_Factory(Provider<MediciApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TranslateTutorialViewModel get() {
    return newInstance(appProvider.get());
  }

  /**
   * Each call returns a new factory holding the given provider, not a shared one.
   */
  public static TranslateTutorialViewModel_Factory create(Provider<MediciApplication> appProvider) {
    return new TranslateTutorialViewModel_Factory(appProvider);
  }

  public static TranslateTutorialViewModel newInstance(MediciApplication app) {
    return new TranslateTutorialViewModel(app);
  }
}
