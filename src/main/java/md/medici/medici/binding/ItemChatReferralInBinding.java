/*
 * Inflates item_chat_referral_in and binds its author, details and status texts, a content area, a
 * delimiter and an outline view, plus an avatar with an online indicator through a nested
 * AvatarStatusBinding. bind checks the IDs in a fixed order, with the avatar's two inner IDs right
 * after avatar_container, and throws a NullPointerException naming the first one missing. The root
 * ConstraintLayout is exposed twice, through getRoot and as itemChatReferralIn.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemChatReferralInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  /**
   * Comes from AvatarStatusBinding.bind on the avatar_container view, so its avatar and
   * onlineIndicator fields reach into that sub-tree.
   */
  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView detailsText;

  /**
   * Same object as the root returned by getRoot; bind passes the cast root view in for it.
   */
  @NonNull
  public final ConstraintLayout itemChatReferralIn;

  @NonNull
  public final View outlineView;

  @NonNull
  public final TextView statusText;

  private ItemChatReferralInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull AvatarStatusBinding avatar,
      @NonNull LinearLayout content, @NonNull View delimiter, @NonNull TextView detailsText,
      @NonNull ConstraintLayout outlineLayout, @NonNull View outlineView,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.avatarContainer = avatar;
    this.content = content;
    this.delimiter = delimiter;
    this.detailsText = detailsText;
    this.itemChatReferralIn = outlineLayout;
    this.outlineView = outlineView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReferralInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the item itself is returned; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_referral_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReferralInBinding bind(@NonNull View rootView) {
    int id;
    // Example: if avatar_container exists but has no online_indicator, the exception comes from
    // AvatarStatusBinding.bind and names online_indicator, not avatar_container.
    missingId: {
      id = R.id.author_text;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      View avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      // The avatar is wrapped right after its lookup, so its inner IDs are checked before content
      // and the rest, and the container must be a ConstraintLayout for that bind's cast.
      AvatarStatusBinding binding_avatar = AvatarStatusBinding.bind(avatarContainer);

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }

      // The field is detailsText, but the ID looked up is details_text_view.
      id = R.id.details_text_view;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      // Casting the root here and again in the constructor call gives the same ConstraintLayout; a
      // root of another type throws ClassCastException at this line, after the first five lookups.
      ConstraintLayout outlineLayout = (ConstraintLayout) rootView;

      id = R.id.outline_view;
      View outlineView = rootView.findViewById(id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChatReferralInBinding((ConstraintLayout) rootView, authorText, binding_avatar,
          content, delimiter, detailsText, outlineLayout, outlineView, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
