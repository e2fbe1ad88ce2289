/*
 * Binds a layout whose root is itself a single TextView used as a chat toolbar description. The
 * root and textView are the same object, so bind does no id lookups and cannot fail with a
 * missing-id error.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatToolbarDescriptionBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemChatToolbarDescriptionBinding(@NonNull TextView rootView,
                                            @NonNull TextView description) {
    this.rootView = rootView;
    this.textView = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatToolbarDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_toolbar_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatToolbarDescriptionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the description view, so this cast throws ClassCastException when the layout's
    // root is not a TextView.
    TextView description = (TextView) rootView;

    return new ItemChatToolbarDescriptionBinding((TextView) rootView, description);
  }
}
