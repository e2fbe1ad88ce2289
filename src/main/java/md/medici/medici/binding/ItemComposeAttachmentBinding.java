/*
 * Binds an attachment preview item made of an image inside a card and a name label, all inside a
 * RelativeLayout root. inflate inflates the item unattached and delegates to bind, which looks up
 * the three required views in order and throws on the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemComposeAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The name label arrives as nameText and is exposed as nameTextView.
   */
  private ItemComposeAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView imageCardView, @NonNull ImageView imageView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.nameTextView = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComposeAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params without attaching, so bind receives the item's own
    // root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_compose_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComposeAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports which of the three views was absent.
    missingId: {
      id = R.id.image_card_view;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the return type of getRoot.
      return new ItemComposeAttachmentBinding((RelativeLayout) rootView, imageCardView, imageView,
          nameText);
    }
    // Reached only after a failed lookup, with id holding that view's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
