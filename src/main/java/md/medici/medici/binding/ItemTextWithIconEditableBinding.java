/*
 * Inflates an editable row with an icon, a label and an edit button, and exposes all three.
 * Inflation goes through bind, which requires edit_button, image_view and text_view in that order.
 * The first id that is missing ends the lookups with a NullPointerException naming it. Otherwise
 * the RelativeLayout root and the three views are stored in final fields.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTextWithIconEditableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemTextWithIconEditableBinding(@NonNull RelativeLayout root,
      @NonNull ImageView editButton, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.root = root;
    this.editButton = editButton;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextWithIconEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_with_icon_editable, parent, false);
    if (attachToParent) {
      // A null parent here fails on addView, so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextWithIconEditableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      ImageView editButton;
      // Both ImageView lookups are typed, so a view under edit_button or image_view of another
      // type throws ClassCastException rather than the missing-id error.
      id = R.id.edit_button;
      editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      ImageView imageView;
      id = R.id.image_view;
      imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      TextView textView;
      id = R.id.text_view;
      textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new ItemTextWithIconEditableBinding((RelativeLayout) rootView, editButton, imageView,
          textView);
    }
    // id is the failing lookup; with edit_button and image_view found but text_view absent,
    // text_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
