/*
 * Connects the item_activation_code layout to typed references for one list item's code text and
 * name text. inflate builds the view tree and hands its root to bind, which looks up each required
 * id in turn and either returns a binding or throws an exception naming the id it could not find.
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

public final class ActivationCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView nameTextView;

  private ActivationCodeItemBinding(@NonNull RelativeLayout root, @NonNull TextView codeTextView,
      @NonNull ImageButton editButton, @NonNull RelativeLayout rootView,
      @NonNull TextView nameTextView) {
    this.root = root;
    this.codeTextView = codeTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout parameters and the
    // returned view is the item's own root. Attaching happens next, and only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_text_view;
      // Ids are checked in a fixed order. If code_text_view is found but edit_button is not, the
      // exception names edit_button and name_text_view is never looked up.
      TextView codeTextView = rootView.findViewById(id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout. Any other root type fails here with
      // ClassCastException, before the name lookup runs.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ActivationCodeItemBinding((RelativeLayout) rootView, codeTextView, editButton,
          rootView_, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
