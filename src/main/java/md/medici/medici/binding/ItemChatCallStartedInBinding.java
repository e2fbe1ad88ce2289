/*
 * Binds one chat list item showing a started call, exposing its author text, avatar container,
 * duration text, outline view and root layout. Only the three-argument inflate is offered, which
 * fits list items inflated against a parent for layout params. bind checks seven child lookups in
 * order, including content and title_text, which are not kept as fields, and throws on the first
 * that is absent.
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

public final class ItemChatCallStartedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ConstraintLayout itemChatCallStartedIn;

  @NonNull
  public final View outlineView;

  /**
   * Receives the container and title views so their presence is enforced, but stores only some
   * arguments. durationText is stored as durationTextView, and rootLayout is stored as
   * itemChatCallStartedIn.
   */
  private ItemChatCallStartedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull AvatarStatusBinding avatarContainer,
      @NonNull LinearLayout container, @NonNull TextView durationText,
      @NonNull ConstraintLayout rootLayout, @NonNull View outlineView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.avatarContainer = avatarContainer;
    this.durationTextView = durationText;
    this.itemChatCallStartedIn = rootLayout;
    this.outlineView = outlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCallStartedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the item's ConstraintLayout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_call_started_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCallStartedInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so breaking out names the exact missing view in the
    // exception.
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
      // The avatar's inner views are resolved by AvatarStatusBinding.bind before the content
      // lookup.
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      // The ID content is looked up into the variable container, so the layout must declare a view
      // with that ID of type LinearLayout.
      id = R.id.content;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no ID lookup is needed; it must be a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Same cast as rootLayout, so both the private root and the public itemChatCallStartedIn
      // refer to one view.
      return new ItemChatCallStartedInBinding((ConstraintLayout) rootView, authorText,
          binding_avatarContainer, container, durationText, rootLayout, outlineView, titleText);
    }
    // Builds the error text from the resource name of whichever ID broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
