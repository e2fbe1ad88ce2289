/*
 * Holds a FrameLayout root and a TextView as plain mutable fields, with no bind or inflate;
 * getRoot returns whatever rootView currently holds.
 */
package md.medici.medici.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootView;

  @NonNull
  public TextView textView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
