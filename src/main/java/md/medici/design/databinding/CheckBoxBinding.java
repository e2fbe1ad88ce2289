package md.medici.design.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The end check box of a SingleLineItem. The layout root is the check box itself.
 */
public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private CheckBoxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CheckBoxBinding((CheckBox) rootView);
  }
}
