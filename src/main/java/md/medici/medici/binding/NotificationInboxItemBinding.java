/*
 * Binds the item_notification_inbox layout, a ConstraintLayout row with author, date, title,
 * message and logo views. inflate creates the row and passes its root to bind. bind resolves the
 * ids in a fixed order and throws naming the first one missing. The root also serves as the
 * container field, so container and getRoot() return the same view.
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
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class NotificationInboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Set from the constructor's rootView argument, which bind fills with the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private NotificationInboxItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView authorTextView, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout rootView, @NonNull ImageView logoImageView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.authorTextView = authorTextView;
    this.dateTextView = dateTextView;
    // container is assigned from rootView rather than found by id, because bind looks up no
    // container id.
    this.container = rootView;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root. Attaching follows only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationInboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author_text_view;
      TextView authorTextView = rootView.findViewById(id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException after author and date are found but before logo is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.logo_image_view;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root object goes in twice, as root and as rootView, which becomes container.
      return new NotificationInboxItemBinding((ConstraintLayout) rootView, authorTextView,
          dateTextView, rootView_, logoImageView, messageTextView, titleTextView);
    }
    // id still holds the failed lookup's value. For example, if logo_image_view is absent, the
    // message names it and message_text_view and title_text_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
