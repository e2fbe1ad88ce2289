/*
 * Binds the item_chat_call_started_out layout, a ConstraintLayout root with a content column, a
 * duration text, an outline view and a title. Only the three-argument inflate exists, so the
 * caller always names the parent and whether to attach. bind checks each id in order and throws a
 * NullPointerException naming the first missing one. The resulting binding exposes the root again
 * as itemChatCallStartedOut, alongside the duration text and outline view.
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

public final class ItemChatCallStartedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemChatCallStartedOut;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final View outlineView;

  private ItemChatCallStartedOutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView durationTextView, @NonNull ConstraintLayout container,
      @NonNull View outlineView, @NonNull TextView titleText) {
    this.rootView = rootView;
    // itemChatCallStartedOut is the container argument, which bind sets to the root view itself,
    // so this field and getRoot return the same object.
    this.itemChatCallStartedOut = container;
    this.durationTextView = durationTextView;
    this.outlineView = outlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCallStartedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_call_started_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCallStartedOutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      // The root has no looked-up id here. Casting it between lookups leaves id on
      // duration_text_view, but a wrong root type throws ClassCastException instead of reaching
      // the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.outline_view;
      View outlineView = rootView.findViewById(id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemChatCallStartedOutBinding((ConstraintLayout) rootView, content, durationTextView,
          container, outlineView, titleText);
    }
    // id names the first failed lookup, e.g. R.id.title_text when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
