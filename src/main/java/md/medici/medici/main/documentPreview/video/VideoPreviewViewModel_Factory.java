/*
 * Makes a new VideoPreviewViewModel on each get call by delegating to newInstance, while create
 * hands out one lazily built factory instance.
 */
package md.medici.medici.main.documentPreview.video;

import dagger.internal.Factory;

public final class VideoPreviewViewModel_Factory implements Factory<VideoPreviewViewModel> {
  @Override
  public VideoPreviewViewModel get() {
    return newInstance();
  }

  public static VideoPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPreviewViewModel newInstance() {
    return new VideoPreviewViewModel();
  }

  /**
   * Holds that single factory instance.
   */
  private static final class InstanceHolder {
    private static final VideoPreviewViewModel_Factory INSTANCE = new VideoPreviewViewModel_Factory();
  }
}
