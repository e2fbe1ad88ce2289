/*
 * Holds a row's title text, image and details text as public non-final fields that callers can
 * reassign, and returns the private RelativeLayout root from getRoot; the class has no inflate or
 * bind factory of its own.
 */
package md.medici.medici.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  public TextView titleTextView;

  @NonNull
  public ImageView imageView;

  @NonNull
  public TextView detailsTextView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
