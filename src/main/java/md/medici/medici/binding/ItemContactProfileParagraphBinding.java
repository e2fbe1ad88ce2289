/*
 * Binds a contact profile paragraph whose whole layout is a single TextView. With no children to
 * find, bind null-checks and casts the root and stores it as both root and textView. The inflate
 * method attaches to the parent only when asked.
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

public final class ItemContactProfileParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private ItemContactProfileParagraphBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactProfileParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_profile_paragraph, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactProfileParagraphBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast unnoticed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is a ClassCastException if the root is not a TextView.
    TextView view = (TextView) rootView;

    return new ItemContactProfileParagraphBinding(view, view);
  }
}
