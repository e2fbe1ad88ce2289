/*
 * Gives typed access to the capture controls layout: shutter and switch buttons, a thumbnail image
 * and a RevealBorderView. bind checks six ids in order and returns an instance only when all are
 * found; otherwise it throws naming the first one missing. inflate inflates the controls layout
 * and passes its root to bind.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import md.medici.camera.RevealBorderView;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RevealBorderView revealBorder;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final ImageView thumbnail;

  private ControlsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RevealBorderView revealBorder, @NonNull ConstraintLayout root,
      @NonNull ImageButton shutterButton, @NonNull ImageButton switchButton,
      @NonNull ImageView thumbnail, @NonNull Space shutterHole) {
    this.rootView = rootView;
    this.revealBorder = revealBorder;
    this.shutterButton = shutterButton;
    this.switchButton = switchButton;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching
    // happens afterward through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(md.medici.camera.R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The guideline and shutterHole lookups gate success like the others: if either id is
      // absent, bind throws just as it does for the public views.
      id = md.medici.camera.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.controlsRevealBorder;
      RevealBorderView revealBorder = rootView.findViewById(id);
      if (revealBorder == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout is rejected
      // with ClassCastException only after guideline and revealBorder are found; if one of those
      // is absent, the missing-view exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = md.medici.camera.R.id.shutterButton;
      // findViewById takes its return type from the variable, so a view with this id but another
      // class throws ClassCastException here instead of breaking out of the block.
      ImageButton shutterButton = rootView.findViewById(id);
      if (shutterButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.switchButton;
      ImageButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.shutterHole;
      Space shutterHole = rootView.findViewById(id);
      if (shutterHole == null) {
        break missingId;
      }

      return new ControlsBinding((ConstraintLayout) rootView, guideline, revealBorder, root,
          shutterButton, switchButton, thumbnail, shutterHole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
