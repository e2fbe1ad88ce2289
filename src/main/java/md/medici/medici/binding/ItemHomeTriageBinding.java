/*
 * Binds a home-screen triage card whose root is a MaterialCardView and exposes its button and the
 * card itself. inflate ends in bind, which requires a button, an image and two text views by id.
 * bind throws a NullPointerException naming the first id not found, and casts the root only after
 * those lookups pass.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

public final class ItemHomeTriageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as the root; bind passes the cast view twice.
   */
  @NonNull
  public final MaterialCardView card;

  private ItemHomeTriageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull ImageView mediciLogo,
      @NonNull TextView nameTextView, @NonNull TextView subtext,
      @NonNull MaterialCardView card) {
    this.root = rootView;
    this.button = button;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeTriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; parent supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_triage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTriageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // A missing medici_logo, name_text_view or subtext ends bind at its own step with that id's
      // name.
      id = R.id.medici_logo;
      ImageView mediciLogo = rootView.findViewById(id);
      if (mediciLogo == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = rootView.findViewById(id);
      if (subtext == null) {
        break missingId;
      }

      // Cast after all four lookups, so a missing child is reported ahead of a wrong root type.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemHomeTriageBinding((MaterialCardView) rootView, button, mediciLogo,
          nameTextView, subtext, card);
    }
    // Example: if subtext is absent, three lookups pass and the message names subtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
