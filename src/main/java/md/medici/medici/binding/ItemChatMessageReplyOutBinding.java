/*
 * Binds a chat message reply item layout with a LinearLayout root, exposing the content frame and
 * the message text. Only the three-argument inflate exists here, so callers must supply a parent
 * argument, which may be null if they do not attach. bind checks content, message_text and
 * title_text in that order. It throws a NullPointerException naming the first one that is absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemChatMessageReplyOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView messageText;

  /**
   * Receives the root twice, once as rootView and once as containerLayout, since bind passes the
   * same cast reference for both.
   */
  private ItemChatMessageReplyOutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout containerLayout,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageReplyOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_message_reply_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageReplyOutBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a looked-up child, so it can never be the missing
      // view.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // title_text is required: a layout lacking it makes bind throw with its name.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChatMessageReplyOutBinding((LinearLayout) rootView, content, containerLayout,
          messageText, titleText);
    }
    // Resolves the id recorded at the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
