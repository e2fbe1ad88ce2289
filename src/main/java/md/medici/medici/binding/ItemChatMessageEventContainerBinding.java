/*
 * Binds a chat event container whose whole layout is one LinearLayout. No child views are looked
 * up, so the binding just holds the root twice: once for getRoot and once as the container field.
 * The inflate method passes the parent only for layout params and attaches separately when asked.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatMessageEventContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object that getRoot returns, since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout container;

  private ItemChatMessageEventContainerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.container = layout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMessageEventContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_event_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageEventContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast below and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no required ids, the only other failure is a ClassCastException when the root is not a
    // LinearLayout.
    LinearLayout view = (LinearLayout) rootView;

    return new ItemChatMessageEventContainerBinding(view, view);
  }
}
