/*
 * Binds the item_chat_message_text_in layout to typed fields for a chat row's author, avatar,
 * date, message body, private marker, progress bar and translate action. inflate creates the row
 * and passes its root to bind, which resolves every required id in a fixed order. The avatar
 * subtree is handed to AvatarStatusBinding along the way. A missing id stops the lookup and raises
 * an exception naming it; otherwise all found views go to the private constructor.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ChatMessageInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView authorText;

  /**
   * This is the nested binding built by AvatarStatusBinding.bind from the avatar_container view,
   * not the view itself.
   */
  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView privateIcon;

  @NonNull
  public final TextView privateLabel;

  @NonNull
  public final View privateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView translateAction;

  private ChatMessageInBinding(@NonNull ConstraintLayout root, @NonNull TextView authorText,
      @NonNull AvatarStatusBinding avatarContainer, @NonNull ConstraintLayout container,
      @NonNull TextView dateText, @NonNull Space endSpace, @NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull ImageView privateIcon, @NonNull TextView privateLabel,
      @NonNull View privateView, @NonNull ProgressBar progressBar, @NonNull Space spacer,
      @NonNull Space startSpace, @NonNull TextView translateAction) {
    this.root = root;
    this.authorText = authorText;
    this.avatarContainer = avatarContainer;
    this.container = container;
    this.dateText = dateText;
    this.messageText = messageText;
    this.privateIcon = privateIcon;
    this.privateLabel = privateLabel;
    this.privateView = privateView;
    this.progressBar = progressBar;
    this.translateAction = translateAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root and not the parent. The row is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_text_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author_text;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      // Looked up as a plain View because its children are bound through AvatarStatusBinding on
      // the next line. That nested bind runs before container and the later ids are checked.
      View avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.end_space;
      // Each Space id is required like the other views. A missing end_space, spacer or start_space
      // throws just as a missing text view would.
      Space endSpace = rootView.findViewById(id);
      if (endSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast sits between lookups, so a wrong root type
      // fails only after author through end_space were all found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.private_icon;
      ImageView privateIcon = rootView.findViewById(id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.private_label;
      TextView privateLabel = rootView.findViewById(id);
      if (privateLabel == null) {
        break missingId;
      }

      id = R.id.private_view;
      View privateView = rootView.findViewById(id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This ProgressBar is md.medici.medici.views.ProgressBar, so the view under progress_bar
      // must be that class or a subclass for the assignment to succeed.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.start_space;
      Space startSpace = rootView.findViewById(id);
      if (startSpace == null) {
        break missingId;
      }

      id = R.id.translate_action;
      TextView translateAction = rootView.findViewById(id);
      if (translateAction == null) {
        break missingId;
      }

      // The same rootView object is passed both as root and as the rootView argument.
      return new ChatMessageInBinding((ConstraintLayout) rootView, authorText, binding_avatarContainer, container, dateText, endSpace, rootView_, messageText, privateIcon, privateLabel, privateView, progressBar, spacer, startSpace, translateAction);
    }
    // id still holds the value from the failed lookup. For example, if author_text through
    // private_icon were all found, it holds R.id.private_label and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
