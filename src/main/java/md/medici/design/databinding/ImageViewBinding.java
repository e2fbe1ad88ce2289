/*
 * Wraps a layout whose root is a ShapeableImageView, so bind only checks for null and casts, with
 * no id lookups.
 */
package md.medici.design.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The start or end image of a SingleLineItem. The layout root is the image itself.
 */
public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ImageViewBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with ClassCastException.
    return new ImageViewBinding((ShapeableImageView) rootView);
  }
}
