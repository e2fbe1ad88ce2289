/*
 * Wraps a view that is itself a FrameLayout and exposes it both through getRoot and as frame; bind
 * does no lookups and there is no inflate, so the view comes from an enclosing layout.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a view that is not a FrameLayout fails at the
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout frame = (FrameLayout) rootView;
    return new FrameBinding((FrameLayout) rootView, frame);
  }
}
