/*
 * Binds the item_first_last_name layout, a RelativeLayout root holding an edit image button and
 * text views for the first and last names. The three-argument inflate inflates against the given
 * parent, optionally attaches the result, and calls bind. bind finds the three ids in order and
 * throws a NullPointerException naming the first one missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemFirstLastNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView lastNameTextView;

  private ItemFirstLastNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton editButton,
      @NonNull TextView firstNameTextView, @NonNull TextView lastNameTextView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.firstNameTextView = firstNameTextView;
    this.lastNameTextView = lastNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstLastNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, not the parent. The parent still
    // supplies layout params, and addView attaches the row when asked.
    View root = inflater.inflate(R.layout.item_first_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstLastNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.edit_button;
      ImageButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.first_name_text_view;
      TextView firstNameTextView = rootView.findViewById(id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.last_name_text_view;
      TextView lastNameTextView = rootView.findViewById(id);
      if (lastNameTextView == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast with ClassCastException.
      return new ItemFirstLastNameBinding((RelativeLayout) rootView, editButton, firstNameTextView,
          lastNameTextView);
    }
    // For example, if both name views are missing only first_name_text_view is named, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
