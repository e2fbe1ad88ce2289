/*
 * Dagger Factory for PdfPreviewViewModel: create returns one shared factory, and get delegates to
 * newInstance, which builds a new view model each time.
 */
package md.medici.medici.main.documentPreview.pdf;

import dagger.internal.Factory;

public final class PdfPreviewViewModel_Factory implements Factory<PdfPreviewViewModel> {
  @Override
  public PdfPreviewViewModel get() {
    return newInstance();
  }

  public static PdfPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfPreviewViewModel newInstance() {
    return new PdfPreviewViewModel();
  }

  /**
   * The holder class sets up the shared instance on first access.
   */
  private static final class InstanceHolder {
    private static final PdfPreviewViewModel_Factory INSTANCE = new PdfPreviewViewModel_Factory();
  }
}
