/*
 * Binds a country row consisting of a button, a card, an image and a label under a
 * ConstraintLayout root. bind requires all four views in order, but the wrapper exposes only the
 * image and the label. inflate inflates the row unattached, optionally attaches it, and delegates
 * to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class ItemRegistrationCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The button and card are taken only so that bind insists they exist; just imageView and
   * textView are stored.
   */
  private ItemRegistrationCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_registration_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row lacking both the button and later views reports button.
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The image is looked up after the button and card and before the text, which sets the
      // reporting order when several views are missing.
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast and for getRoot's declared type.
      return new ItemRegistrationCountryBinding((ConstraintLayout) rootView, button, cardView,
          imageView, textView);
    }
    // Converts the ID left in id by the failing lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
