/*
 * Binds a chat list item that shows a call event with its status, date, duration and an icon.
 * inflate creates the item inside a parent and passes the root to bind. bind checks comma,
 * date_text, duration_text_view, image_view and status_text in that order, and throws a
 * NullPointerException naming the first one absent. The root ConstraintLayout is exposed twice:
 * through getRoot and through itemChatCallEventTimed.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatCallEventTimedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Holds the view with id duration_text_view; the field name differs from the id.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imageView;

  /**
   * The item's root itself, passed in by bind after a cast rather than found by id, so it is
   * always the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemChatCallEventTimed;

  @NonNull
  public final TextView statusText;

  private ItemChatCallEventTimedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView comma, @NonNull TextView dateText,
                                        @NonNull TextView durationTextView,
                                        @NonNull ImageView imageView,
                                        @NonNull ConstraintLayout contentLayout,
                                        @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.durationText = durationTextView;
    this.imageView = imageView;
    this.itemChatCallEventTimed = contentLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCallEventTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's root; attaching is done below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_call_event_timed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCallEventTimedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // comma must be present for bind to succeed.
      id = R.id.comma;
      TextView comma = rootView.findViewById(id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before
      // status_text is even looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemChatCallEventTimedBinding((ConstraintLayout) rootView, comma, dateText,
          durationTextView, imageView, contentLayout, statusText);
    }
    // id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
