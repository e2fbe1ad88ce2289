/*
 * Gives typed access to the caption layout's title and subtitle text views. bind casts the root to
 * ConstraintLayout, looks up both text views by id and throws naming the first one missing, while
 * inflate feeds a freshly inflated layout into bind.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root doubles as modeLayout, so getRoot() and modeLayout are the same object.
 */
public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CaptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout modeLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind gets the layout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(md.medici.camera.R.layout.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of the wrong type fails with
      // ClassCastException even when both text views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = md.medici.camera.R.id.captionTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = md.medici.camera.R.id.captionSubtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // root is passed twice: once as the root and once as modeLayout.
      return new CaptionBinding(root, root, titleText, subtitleText);
    }
    // id still holds the id that failed, captionTitle or captionSubtitle, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
