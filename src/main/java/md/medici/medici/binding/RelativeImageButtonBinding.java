/*
 * Holds a RelativeLayout root, an ImageButton and a TextView as plain mutable fields, with no bind
 * or inflate; getRoot returns rootView as it stands.
 */
package md.medici.medici.binding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeImageButtonBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @NonNull
  public ImageButton imageButton;

  @NonNull
  public TextView textView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
