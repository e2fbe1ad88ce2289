/*
 * Wraps a layout whose root is the RadioButton itself, so bind needs no id lookup: it rejects null
 * and casts the root.
 */
package md.medici.design.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The end radio button of a SingleLineItem. The layout root is the button itself.
 */
public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a RadioButton fails the cast with ClassCastException.
    return new RadioButtonBinding((RadioButton) rootView);
  }
}
