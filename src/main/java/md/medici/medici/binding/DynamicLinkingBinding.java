/*
 * Wraps the root FrameLayout of the activity_dynamic_linking layout, which has no child views to
 * bind. Both inflate overloads end in bind, which checks only the root and casts it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import java.util.Objects;

public final class DynamicLinkingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private DynamicLinkingBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLinkingBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root throws NullPointerException with
    // the message "rootView", and a root that is not a FrameLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new DynamicLinkingBinding((FrameLayout) rootView);
  }
}
