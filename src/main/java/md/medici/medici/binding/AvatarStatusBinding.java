/*
 * Wraps an avatar view group that is already inflated. bind checks for the avatar image and the
 * online indicator inside the given view and exposes them as fields, with the root
 * ConstraintLayout from getRoot. It has no inflate method, so it works on views inside a larger
 * layout, as ItemChatReferralInBinding does with its avatar_container.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class AvatarStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView onlineIndicator;

  private AvatarStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull ImageView onlineIndicator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.onlineIndicator = onlineIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The given view is itself the container, so it must be a ConstraintLayout; the cast only
      // runs after the avatar lookup succeeds.
      ConstraintLayout avatarContainerLayout = (ConstraintLayout) rootView;

      id = R.id.online_indicator;
      ImageView onlineIndicator = rootView.findViewById(id);
      if (onlineIndicator == null) {
        break missingId;
      }

      return new AvatarStatusBinding((ConstraintLayout) rootView, avatar, avatarContainerLayout,
          onlineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
