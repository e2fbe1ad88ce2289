/*
 * Wraps an inflated chat consult summary layout and exposes its child views as typed fields. The
 * static inflate method inflates the layout and hands the root to bind, which looks up every
 * required child by id in a fixed order and stops at the first one that is absent. The nested
 * avatar container is bound through AvatarStatusBinding during that same pass. Only a fully
 * resolved tree reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only; it keeps no other state, and each call to bind or inflate builds a new
 * instance over the given view tree.
 */
public final class ChatConsultSummaryInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView authorText;

  /**
   * Nested binding built from the view with id avatar_container, so its own children are reachable
   * through this field.
   */
  @NonNull
  public final AvatarStatusBinding avatarContainer;

  @NonNull
  public final View bottomDelimiter;

  /**
   * Holds the LinearLayout whose id is details_content, not the one whose id is content; see the
   * constructor assignment.
   */
  @NonNull
  public final LinearLayout detailsContent;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Refers to the same ConstraintLayout object as root, because bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout itemChatConsultSummaryIn;

  @NonNull
  public final View outlineView;

  @NonNull
  public final LinearLayout priceContent;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topDelimiter;

  @NonNull
  public final TextView updatePayment;

  /**
   * The constructor receives more views than it keeps: titleText and the parameter named
   * detailsContent (id content) are discarded, and the field detailsContent is filled from
   * detailsLayout.
   */
  private ChatConsultSummaryInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull AvatarStatusBinding avatarContainer,
      @NonNull View bottomDelimiter, @NonNull LinearLayout detailsContent,
      @NonNull LinearLayout detailsLayout, @NonNull TextView detailsTextView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout mainConstraint,
      @NonNull View outlineView, @NonNull LinearLayout priceContent, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull View topDelimiter, @NonNull TextView updatePayment) {
    this.root = rootView;
    this.authorText = authorText;
    this.avatarContainer = avatarContainer;
    this.bottomDelimiter = bottomDelimiter;
    this.detailsContent = detailsLayout;
    this.detailsTextView = detailsTextView;
    this.iconImage = iconImage;
    this.itemChatConsultSummaryIn = mainConstraint;
    this.outlineView = outlineView;
    this.priceContent = priceContent;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.statusText = statusText;
    this.topDelimiter = topDelimiter;
    this.updatePayment = updatePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatConsultSummaryInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_chat_consult_summary_in, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConsultSummaryInBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.author_text;
      TextView authorText = (TextView) rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      View avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      // The nested bind runs straight after its container is found, so anything it throws surfaces
      // before bottom_delimiter or any later id is checked.
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      id = R.id.bottom_delimiter;
      View bottomDelimiter = rootView.findViewById(id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      // The view with id content must exist even though no field keeps it; its absence still
      // aborts the bind.
      id = R.id.content;
      LinearLayout detailsContent = (LinearLayout) rootView.findViewById(id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.details_content;
      LinearLayout detailsLayout = (LinearLayout) rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_text_view;
      TextView detailsTextView = (TextView) rootView.findViewById(id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step cannot break out of the
      // block, but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.outline_view;
      View outlineView = rootView.findViewById(id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.price_content;
      LinearLayout priceContent = (LinearLayout) rootView.findViewById(id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = (TextView) rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = (TextView) rootView.findViewById(id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // title_text is required as well, though the constructor drops it.
      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_delimiter;
      View topDelimiter = rootView.findViewById(id);
      if (topDelimiter == null) {
        break missingId;
      }

      id = R.id.update_payment;
      TextView updatePayment = (TextView) rootView.findViewById(id);
      if (updatePayment == null) {
        break missingId;
      }

      return new ChatConsultSummaryInBinding((ConstraintLayout) rootView, authorText,
          binding_avatarContainer, bottomDelimiter, detailsContent, detailsLayout, detailsTextView,
          iconImage, mainConstraint, outlineView, priceContent, priceLabel, priceValue, statusText,
          titleText, topDelimiter, updatePayment);
    }
    // id still holds the last id tried, so if price_label is the first id absent, id equals
    // R.id.price_label and the message ends with its full resource name, such as a package prefix
    // followed by :id/price_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
