package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_home_section. The button, the delimiter and the section text must all exist
 * under a ConstraintLayout root.
 */
public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView sectionTextView;

  private ItemHomeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull View delimiter,
      @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.button = button;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.item_home_section, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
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
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // delimiter may be any View type, but it is still required. A missing one aborts binding.
      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }
      id = R.id.section_text_view;
      TextView sectionTextView = rootView.findViewById(id);
      if (sectionTextView == null) {
        break missingId;
      }

      // The root cast happens after all lookups and throws ClassCastException for a root of
      // another type.
      return new ItemHomeSectionBinding((ConstraintLayout) rootView, button, delimiter,
          sectionTextView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final ConstraintLayout rootView;
}
