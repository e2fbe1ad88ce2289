/*
 * Binds a chip-style list item that holds an avatar, a label and a delete button inside a
 * LinearLayout root. inflate creates the item under a parent and passes the root to bind. bind
 * looks up avatar, delete_button and text_view in that order, and throws a NullPointerException
 * naming the first one absent. The root is exposed both through getRoot and through rootLayout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChipsDetailedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * The same object as the root, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  private ItemChipsDetailedBinding(@NonNull LinearLayout rootView,
                                   @NonNull ShapeableImageView avatar,
                                   @NonNull ImageButton deleteButton,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull TextView textView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.rootLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipsDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the item's root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chips_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipsDetailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it happens before
      // text_view is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemChipsDetailedBinding((LinearLayout) rootView, avatar, deleteButton,
          contentLayout, textView);
    }
    // getResourceName turns the id of the failed lookup into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
