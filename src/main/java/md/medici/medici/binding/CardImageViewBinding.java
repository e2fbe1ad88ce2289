/*
 * Binds a card layout whose root is a CardView to its one ImageView, found by the image_view id.
 * The bind method looks that child up and returns the binding. If the child is absent, bind throws
 * a NullPointerException naming the id's resource, so no binding ever holds a null image view.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class CardImageViewBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView imageView;

  private CardImageViewBinding(@NonNull CardView root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardImageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      ImageView imageView;
      id = R.id.image_view;
      imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a CardView; any other root type fails here with a
      // ClassCastException.
      return new CardImageViewBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
