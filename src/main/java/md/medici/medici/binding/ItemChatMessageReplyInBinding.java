/*
 * Binds the views of an incoming reply chat item: title and message text, a content FrameLayout,
 * and an avatar wrapped in a nested AvatarStatusBinding. inflate takes a parent argument and hands
 * the inflated root to bind. bind looks up each child by id in order and throws a
 * NullPointerException naming the first one missing. The root is cast to ConstraintLayout partway
 * through the lookups.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemChatMessageReplyInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Nested binding created from the avatar_container view.
   */
  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the same cast root as both rootView and root; the field is set from rootView.
   */
  private ItemChatMessageReplyInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarStatusBinding avatarContainer, @NonNull FrameLayout content,
      @NonNull ConstraintLayout root, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.avatarContainer = avatarContainer;
    this.content = content;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMessageReplyInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent is used for layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_message_reply_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageReplyInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_container;
      View avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      // Built right after its view is found, so any exception from AvatarStatusBinding.bind is
      // raised before content and the text views are checked.
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Cast between the content and message_text lookups; a wrong root type surfaces only once
      // avatar_container and content were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChatMessageReplyInBinding((ConstraintLayout) rootView, binding_avatarContainer,
          content, root, messageText, titleText);
    }
    // Example: if only title_text is absent, three lookups pass and the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
