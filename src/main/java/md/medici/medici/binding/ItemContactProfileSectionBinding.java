/*
 * Binds a contact profile section header made of one TextView root. Since the layout has no
 * required ids, bind does no lookups: it rejects null, casts the root and stores that single view
 * as both root and textView.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemContactProfileSectionBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private ItemContactProfileSectionBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_profile_section, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactProfileSectionBinding bind(@NonNull View rootView) {
    // Casting null would succeed quietly, so null is rejected here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException, the only error possible after the
    // null check.
    TextView view = (TextView) rootView;

    return new ItemContactProfileSectionBinding(view, view);
  }
}
