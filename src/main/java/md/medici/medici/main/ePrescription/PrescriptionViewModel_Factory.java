/*
 * Creates PrescriptionViewModel objects from a Context supplied by a Dagger Provider. create wraps
 * the provider in a new factory, and each get asks the provider for a Context before building the
 * view model.
 */
package md.medici.medici.main.ePrescription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionViewModel_Factory implements Factory<PrescriptionViewModel> {
  private final Provider<Context> contextProvider;

  public PrescriptionViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrescriptionViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PrescriptionViewModel_Factory create(Provider<Context> contextProvider) {
    return new PrescriptionViewModel_Factory(contextProvider);
  }

  /**
   * Builds the view model directly from a given Context, without the provider.
   */
  public static PrescriptionViewModel newInstance(Context context) {
    return new PrescriptionViewModel(context);
  }
}
