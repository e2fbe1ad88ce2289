/*
 * Wraps a layout whose root is a SwitchMaterial, so binding is a null check and a cast, with no id
 * lookups.
 */
package md.medici.design.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The end toggle of a SingleLineItem. The layout root is the switch itself.
 */
public final class SwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  private SwitchBinding(@NonNull SwitchMaterial rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBinding bind(@NonNull View rootView) {
    // The explicit check is needed because Java callers are not held to the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SwitchBinding((SwitchMaterial) rootView);
  }
}
