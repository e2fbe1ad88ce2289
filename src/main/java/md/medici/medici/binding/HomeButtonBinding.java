/*
 * Binds the item_home_button layout, whose root is a MaterialCardView containing two image views
 * and a text view. inflate builds the card and passes it to bind. bind finds the children in
 * order, casts the root, and throws with the missing ID's resource name if a lookup fails. The
 * root is exposed twice, through getRoot and as the public cardView field.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.medici.R;

public final class HomeButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevronRightImageView;

  @NonNull
  public final ImageView homeButtonImageView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView homeButtonTextView;

  private HomeButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chevronRightImageView, @NonNull ImageView homeButtonImageView,
      @NonNull MaterialCardView root, @NonNull TextView homeButtonTextView) {
    this.rootView = rootView;
    this.chevronRightImageView = chevronRightImageView;
    this.homeButtonImageView = homeButtonImageView;
    this.cardView = root;
    this.homeButtonTextView = homeButtonTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. It is added by hand
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron_right_image_view;
      ImageView chevronRightImageView = rootView.findViewById(id);
      if (chevronRightImageView == null) {
        break missingId;
      }

      id = R.id.home_button_image_view;
      ImageView homeButtonImageView = rootView.findViewById(id);
      if (homeButtonImageView == null) {
        break missingId;
      }

      // The cast happens after the two image lookups and before the text lookup. If the root has
      // the wrong type and the text view is also missing, ClassCastException is thrown instead of
      // the missing-view error.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.home_button_text_view;
      TextView homeButtonTextView = rootView.findViewById(id);
      if (homeButtonTextView == null) {
        break missingId;
      }

      return new HomeButtonBinding((MaterialCardView) rootView, chevronRightImageView,
          homeButtonImageView, root, homeButtonTextView);
    }
    // This is reached only through break; id then holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
