package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_chat_message_event_out. The LinearLayout root must contain message_text and
 * title_text.
 */
public final class ItemChatMessageEventOutBinding implements ViewBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ItemChatMessageEventOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional view to be the parent of the generated hierarchy if <code>attachToParent
   *     </code>is true/code>.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view? If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ItemChatMessageEventOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.item_chat_message_event_out, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * a required view is not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static ItemChatMessageEventOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type fails first with
      // ClassCastException. The same object is passed twice to the constructor.
      LinearLayout root = (LinearLayout) rootView;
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

      return new ItemChatMessageEventOutBinding((LinearLayout) rootView, root, messageText,
          titleText);
    }
    // Names the first missing ID, since id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final LinearLayout rootView;
}
