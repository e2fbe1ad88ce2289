/*
 * Supplies a new ImagePreviewViewModel on each get or newInstance call, while create always
 * returns the same factory object.
 */
package md.medici.medici.main.documentPreview.image;

import dagger.internal.Factory;

public final class ImagePreviewViewModel_Factory implements Factory<ImagePreviewViewModel> {
  @Override
  public ImagePreviewViewModel get() {
    return newInstance();
  }

  public static ImagePreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagePreviewViewModel newInstance() {
    return new ImagePreviewViewModel();
  }

  /**
   * The nested holder builds that shared factory lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final ImagePreviewViewModel_Factory INSTANCE = new ImagePreviewViewModel_Factory();
  }
}
