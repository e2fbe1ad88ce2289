/*
 * Inflates a home-screen loading placeholder card and exposes only its shimmer layout. The bind
 * method requires six ids in order (avatar_view, button, details_text_view, name_text_view,
 * shimmer_layout, specialty_text_view). It throws on the first one missing. Only the shimmer
 * layout is kept as a field; the other five serve only to check that the layout is complete. The
 * root is a MaterialCardView.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * The only child the binding exposes; the placeholder views checked in bind are not stored.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemHomeLoadingBinding(@NonNull MaterialCardView root, @NonNull View avatarView,
      @NonNull View button, @NonNull View detailsTextView, @NonNull View nameTextView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View specialtyTextView) {
    this.root = root;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_loading, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The placeholders are held as plain View, so any widget type under these ids passes. Only
      // shimmer_layout must be a ShimmerFrameLayout.
      View avatarView;
      id = R.id.avatar_view;
      avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      View button;
      id = R.id.button;
      button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      View detailsTextView;
      id = R.id.details_text_view;
      detailsTextView = rootView.findViewById(id);
      if (detailsTextView == null) {
        break missingId;
      }

      View nameTextView;
      id = R.id.name_text_view;
      nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerLayout;
      id = R.id.shimmer_layout;
      shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      View specialtyTextView;
      id = R.id.specialty_text_view;
      specialtyTextView = rootView.findViewById(id);
      if (specialtyTextView == null) {
        break missingId;
      }

      return new ItemHomeLoadingBinding((MaterialCardView) rootView, avatarView, button,
          detailsTextView, nameTextView, shimmerLayout, specialtyTextView);
    }
    // id stops at the first absent view; if avatar_view through name_text_view all exist but
    // shimmer_layout does not, shimmer_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
