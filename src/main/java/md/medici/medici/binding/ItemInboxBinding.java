/*
 * Binds the inbox row layout, a ConstraintLayout root holding a main avatar and four small
 * avatars. It also holds a plus counter card and text, name, message, description and hour texts,
 * muted and online indicators, a warning image and a nested badge. bind checks sixteen child ids
 * in a fixed order and breaks out at the first absent one, so the thrown NullPointerException
 * names it. The badge view found here is wrapped by SingleTextBinding.bind, and the result becomes
 * the badgeSms field. All fields are final and read directly by callers.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarSmall0;

  @NonNull
  public final ShapeableImageView avatarSmall1;

  @NonNull
  public final ShapeableImageView avatarSmall2;

  @NonNull
  public final ShapeableImageView avatarSmall3;

  /**
   * Holds a nested binding rather than a single view, so the badge's own views are reached through
   * it.
   */
  @NonNull
  public final SingleTextBinding badgeSms;

  /**
   * The same object as the root: bind passes the cast root for it, so it is never a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View mutedIndicator;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final CardView ovalCardViewSmallPlus;

  @NonNull
  public final TextView textViewSmallPlus;

  @NonNull
  public final ImageView warningImageView;

  /**
   * Parameter order must match the call in bind exactly. Five parameters are ShapeableImageViews
   * and five are TextViews, so a swapped argument would still compile and bind the wrong view.
   */
  private ItemInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull Space avatarGuideline,
      @NonNull ShapeableImageView avatarSmall0, @NonNull ShapeableImageView avatarSmall1,
      @NonNull ShapeableImageView avatarSmall2, @NonNull ShapeableImageView avatarSmall3,
      @NonNull SingleTextBinding badgeSms, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionTextView, @NonNull TextView hourTextView,
      @NonNull TextView messageTextView, @NonNull View mutedIndicator,
      @NonNull TextView nameTextView, @NonNull View onlineIndicator,
      @NonNull CardView ovalCardViewSmallPlus, @NonNull TextView textViewSmallPlus,
      @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarSmall0 = avatarSmall0;
    this.avatarSmall1 = avatarSmall1;
    this.avatarSmall2 = avatarSmall2;
    this.avatarSmall3 = avatarSmall3;
    this.badgeSms = badgeSms;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.hourTextView = hourTextView;
    this.messageTextView = messageTextView;
    this.mutedIndicator = mutedIndicator;
    this.nameTextView = nameTextView;
    this.onlineIndicator = onlineIndicator;
    this.ovalCardViewSmallPlus = ovalCardViewSmallPlus;
    this.textViewSmallPlus = textViewSmallPlus;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the row root; attaching is done by hand
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_guideline;
      // A Space that is required like every other id: if it is missing, bind throws naming
      // avatar_guideline.
      Space avatarGuideline = rootView.findViewById(id);
      if (avatarGuideline == null) {
        break missingId;
      }

      id = R.id.avatar_small_0;
      ShapeableImageView avatarSmall0 = rootView.findViewById(id);
      if (avatarSmall0 == null) {
        break missingId;
      }

      id = R.id.avatar_small_1;
      ShapeableImageView avatarSmall1 = rootView.findViewById(id);
      if (avatarSmall1 == null) {
        break missingId;
      }

      id = R.id.avatar_small_2;
      ShapeableImageView avatarSmall2 = rootView.findViewById(id);
      if (avatarSmall2 == null) {
        break missingId;
      }

      id = R.id.avatar_small_3;
      ShapeableImageView avatarSmall3 = rootView.findViewById(id);
      if (avatarSmall3 == null) {
        break missingId;
      }

      id = R.id.badge_sms;
      // Looked up as a plain View because SingleTextBinding.bind takes the view as the root it
      // binds.
      View badgeSms = rootView.findViewById(id);
      if (badgeSms == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from it surfaces before any later id
      // is checked.
      SingleTextBinding binding_badgeSms = SingleTextBinding.bind(badgeSms);

      // The cast requires a ConstraintLayout root, and the same reference becomes both rootView
      // and container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.hour_text_view;
      TextView hourTextView = rootView.findViewById(id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.muted_indicator;
      View mutedIndicator = rootView.findViewById(id);
      if (mutedIndicator == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.online_indicator;
      View onlineIndicator = rootView.findViewById(id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.oval_card_view_small_plus;
      CardView ovalCardViewSmallPlus = rootView.findViewById(id);
      if (ovalCardViewSmallPlus == null) {
        break missingId;
      }

      id = R.id.text_view_small_plus;
      TextView textViewSmallPlus = rootView.findViewById(id);
      if (textViewSmallPlus == null) {
        break missingId;
      }

      id = R.id.warning_image_view;
      ImageView warningImageView = rootView.findViewById(id);
      if (warningImageView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with binding_badgeSms passed in place of the raw
      // badge view.
      return new ItemInboxBinding((ConstraintLayout) rootView, avatar, avatarGuideline,
          avatarSmall0, avatarSmall1, avatarSmall2, avatarSmall3, binding_badgeSms, container,
          descriptionTextView, hourTextView, messageTextView, mutedIndicator, nameTextView,
          onlineIndicator, ovalCardViewSmallPlus, textViewSmallPlus, warningImageView);
    }
    // For example, if hour_text_view were absent, id would still hold R.id.hour_text_view and the
    // message would end with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
