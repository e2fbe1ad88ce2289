package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_contact_selectable. The RelativeLayout root must contain two TextViews and a
 * MaterialCheckBox, all of which are kept as fields.
 */
public final class ItemContactSelectableBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final MaterialCheckBox radioButton;

  private ItemContactSelectableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView nameTextView,
      @NonNull MaterialCheckBox radioButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.nameTextView = nameTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional view to be the parent of the generated hierarchy if <code>attachToParent
   *     </code>is true/code>.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view? If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ItemContactSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.item_contact_selectable, parent, false);
    // A null parent with this set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * required views are not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static ItemContactSelectableBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. The throw below is reached only that way.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.radio_button;
      MaterialCheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This is checked only after
      // all three views are found.
      return new ItemContactSelectableBinding((RelativeLayout) rootView, descriptionTextView,
          nameTextView, radioButton);
    }
    // getResourceName gives a package:id/entry name for the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final RelativeLayout rootView;
}
