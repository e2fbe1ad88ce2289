/*
 * Inflates a home-screen card that invites the user to find a doctor and exposes its button. The
 * inflate method funnels into bind. It requires button and then title_text_view, and throws a
 * NullPointerException naming the first id it cannot find. The root is a MaterialCardView.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeFindDoctorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * Assigned from the button id; a view there that is not a MaterialButton fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MaterialButton button;

  private ItemHomeFindDoctorBinding(@NonNull MaterialCardView root, @NonNull MaterialButton button,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.button = button;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeFindDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_find_doctor, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFindDoctorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      MaterialButton button;
      id = R.id.button;
      button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      TextView titleTextView;
      // title_text_view is required, so bind fails without it, yet the binding keeps no reference
      // to it.
      id = R.id.title_text_view;
      titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemHomeFindDoctorBinding((MaterialCardView) rootView, button, titleTextView);
    }
    // id names the failed lookup, either button or, if the button was found, title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
