/*
 * Holds a list row's root, two text views and a logo image in mutable public fields that callers
 * assign directly, since the class has no inflate or bind. getRoot returns whatever root currently
 * holds.
 */
package md.medici.medici.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @NonNull
  public TextView primaryText;

  @NonNull
  public TextView secondaryText;

  @NonNull
  public ImageView logoImageView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
