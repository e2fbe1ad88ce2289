/*
 * Binds the item_credits layout and exposes its credits text view. bind resolves credits_label,
 * credits_text_view and logo in turn. All three must exist, or an exception names the first
 * missing one, and the root must be a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class CreditsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the credits_text_view id, not from an id named credits_text.
   */
  @NonNull
  public final TextView creditsText;

  private CreditsItemBinding(@NonNull RelativeLayout root, @NonNull TextView creditsLabel,
      @NonNull TextView creditsText, @NonNull ImageView logo) {
    this.root = root;
    this.creditsText = creditsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. Adding it to the parent happens
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.credits_label;
      TextView creditsLabel = rootView.findViewById(id);
      // If credits_label is absent, the exception names it and neither credits_text_view nor logo
      // is looked up.
      if (creditsLabel == null) {
        break missingId;
      }

      id = R.id.credits_text_view;
      TextView creditsText = rootView.findViewById(id);
      if (creditsText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CreditsItemBinding((RelativeLayout) rootView, creditsLabel, creditsText, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
