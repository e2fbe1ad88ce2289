/*
 * Wraps a layout made of a single ShapeableImageView root. inflate creates it against the given
 * parent, attaches it only when asked, and passes it to bind. bind rejects null and casts the root
 * without any child lookup.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ViewCollabAvatarBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView root;

  private ViewCollabAvatarBinding(@NonNull ShapeableImageView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return root;
  }

  @NonNull
  public static ViewCollabAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_collab_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollabAvatarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so only this check stops a binding with a null root from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCollabAvatarBinding((ShapeableImageView) rootView);
  }
}
