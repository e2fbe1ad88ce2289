/*
 * Inflates an incoming chat event row and exposes its avatar block plus the message, role and
 * title texts. The inflate method ends in bind. It finds avatar_container and wraps it with
 * AvatarStatusBinding.bind, then requires message_text, role_text and title_text in order. The
 * first missing id stops the lookups and is reported by its resource name. The root is a
 * ConstraintLayout, which bind also treats as the events container.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatMessageEventInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView titleText;

  /**
   * eventsContainer arrives as the root view itself and is not kept in a field.
   */
  private ItemChatMessageEventInBinding(@NonNull ConstraintLayout root,
      @NonNull AvatarStatusBinding avatarContainer, @NonNull ConstraintLayout eventsContainer,
      @NonNull TextView messageText, @NonNull TextView roleText, @NonNull TextView titleText) {
    this.root = root;
    this.avatarContainer = avatarContainer;
    this.messageText = messageText;
    this.roleText = roleText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMessageEventInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_event_in, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageEventInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      View avatarContainer;
      id = R.id.avatar_container;
      avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      // The avatar binding is created before the text views are checked, so a failure inside
      // AvatarStatusBinding.bind is raised first.
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      // eventsContainer is the root cast, not a lookup, so it can never take the missing-id path.
      // A root that is not a ConstraintLayout throws ClassCastException here, after the avatar
      // lookup.
      ConstraintLayout eventsContainer = (ConstraintLayout) rootView;

      TextView messageText;
      id = R.id.message_text;
      messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      TextView roleText;
      id = R.id.role_text;
      roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      TextView titleText;
      id = R.id.title_text;
      titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChatMessageEventInBinding((ConstraintLayout) rootView, binding_avatarContainer,
          eventsContainer, messageText, roleText, titleText);
    }
    // id is left at the lookup that failed. If avatar_container and message_text exist but
    // role_text does not, the message names role_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
