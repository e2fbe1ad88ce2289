/*
 * Binds one label/value row of the contact profile. inflate builds item_contact_profile_info_row
 * and passes its root to bind, which requires both the label and value TextViews and returns a
 * binding exposing them with the RelativeLayout root. label is checked before value, so if both
 * are missing the exception names label.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ContactProfileInfoRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private ContactProfileInfoRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactProfileInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater call keeps attachToParent false.
    // addView runs only when requested, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_contact_profile_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactProfileInfoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.label;
      TextView labelText = rootView.findViewById(R.id.label);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = rootView.findViewById(R.id.value);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed; any other root class
      // throws ClassCastException.
      return new ContactProfileInfoRowBinding((RelativeLayout) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
