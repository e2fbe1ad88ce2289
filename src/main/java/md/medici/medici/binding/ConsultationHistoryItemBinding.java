/*
 * Binds one consultation history list row, a LinearLayout holding an avatar image and four text
 * views. Calling inflate inflates the row without attaching it unless asked, then calls bind,
 * which resolves each child by id in order and throws on the first one absent. Field names differ
 * from the layout ids: nameText, priceText and statusText are filled from the views with ids
 * name_text_view, price_text_view and status_text_view.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ConsultationHistoryItemBinding implements ViewBinding {
  /**
   * The row's root; getRoot returns it for adding to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters arrive in the same order bind looks them up, and three are stored under shorter
   * field names.
   */
  private ConsultationHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView dateTextView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateTextView = dateTextView;
    this.nameText = nameTextView;
    this.priceText = priceTextView;
    this.statusText = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consultation_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultationHistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      // The cast requires the avatar view to be a ShapeableImageView; any other type throws
      // ClassCastException instead of the missing-view error.
      ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = (TextView) rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      // The layout id here is name_text_view, which ends up in the field nameText.
      id = R.id.name_text_view;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = (TextView) rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five children were found.
      return new ConsultationHistoryItemBinding((LinearLayout) rootView, avatar, dateTextView,
          nameTextView, priceTextView, statusTextView);
    }
    // id holds the identifier that was absent; if status_text_view is missing, the message ends
    // with the resource name of status_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
