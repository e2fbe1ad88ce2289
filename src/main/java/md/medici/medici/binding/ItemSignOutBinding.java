/*
 * Binds the item_sign_out layout, whose root is itself the sign-out MaterialButton. bind does no
 * id lookups: it rejects a null root, casts it and returns a binding that exposes the button only
 * through getRoot.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class ItemSignOutBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * signOut is the same object as rootView and is not stored, so getRoot is the only way to reach
   * the button.
   */
  private ItemSignOutBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton signOut) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignOutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails this cast with ClassCastException.
    MaterialButton signOut = (MaterialButton) rootView;

    return new ItemSignOutBinding((MaterialButton) rootView, signOut);
  }
}
