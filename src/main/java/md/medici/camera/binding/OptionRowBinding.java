/*
 * Gives typed access to a layout holding three groups of row layout, image button and text label.
 * bind searches nine ids in row order, first row through third, and throws naming the first id
 * that is missing; otherwise it wraps the root LinearLayout together with the nine views. inflate
 * inflates the option_row layout and hands its root to bind.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OptionRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The root LinearLayout arrives twice, as rootView and as optionRows, because bind passes the
   * same object for both.
   */
  private OptionRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull ImageButton firstButton, @NonNull TextView firstLabel,
      @NonNull LinearLayout optionRows, @NonNull LinearLayout secondRow,
      @NonNull ImageButton secondButton, @NonNull TextView secondLabel,
      @NonNull LinearLayout thirdRow, @NonNull ImageButton thirdButton,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.thirdButton = thirdButton;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(md.medici.camera.R.layout.option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow row order, so if both secondButton and thirdLabel are missing, the message
    // names secondButton and the views after it are never searched.
    missingId: {
      id = md.medici.camera.R.id.firstRow;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.firstButton;
      ImageButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.firstLabel;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      // The cast sits after the first row's three lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once firstRow, firstButton and firstLabel are all
      // found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = md.medici.camera.R.id.secondRow;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.secondButton;
      ImageButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.secondLabel;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.thirdRow;
      LinearLayout thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.thirdButton;
      ImageButton thirdButton = rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.thirdLabel;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new OptionRowBinding((LinearLayout) rootView, firstRow, firstButton, firstLabel,
          rootView_, secondRow, secondButton, secondLabel, thirdRow, thirdButton, thirdLabel);
    }
    // getResourceName renders the failing id as a full resource name of the form package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
