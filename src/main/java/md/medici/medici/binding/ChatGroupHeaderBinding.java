/*
 * Binds the views of the item_chat_group_header layout: four avatar slots that each wrap a
 * CardImageViewBinding, a CardView, and three TextViews. A caller either inflates the layout
 * through inflate, which then calls bind, or passes an existing view straight to bind. bind looks
 * up every required child in a fixed order and throws on the first one it cannot find. A binding
 * that bind returns therefore has every field set.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ChatGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardImageViewBinding avatar0;

  @NonNull
  public final CardImageViewBinding avatar1;

  @NonNull
  public final CardImageViewBinding avatar2;

  @NonNull
  public final CardImageViewBinding avatar3;

  @NonNull
  public final CardView ovalCardViewPlus;

  @NonNull
  public final TextView specialtyTextView;

  @NonNull
  public final TextView textViewPlus;

  @NonNull
  public final TextView titleTextView;

  private ChatGroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardImageViewBinding avatar0, @NonNull CardImageViewBinding avatar1,
      @NonNull CardImageViewBinding avatar2, @NonNull CardImageViewBinding avatar3,
      @NonNull ConstraintLayout root, @NonNull CardView ovalCardViewPlus,
      @NonNull TextView specialtyTextView, @NonNull TextView textViewPlus,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatar0 = avatar0;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.ovalCardViewPlus = ovalCardViewPlus;
    this.specialtyTextView = specialtyTextView;
    this.textViewPlus = textViewPlus;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to build layout params
    // for the new root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_group_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id first. A null result leaves the labeled block, and the code
    // after the block reads id to report which view was missing. For example, if avatar_2 is
    // absent, the later lookups never run and the error names avatar_2.
    int id;
    missingId: {
      id = R.id.avatar_0;
      View avatar0 = rootView.findViewById(id);
      if (avatar0 == null) {
        break missingId;
      }
      // Each avatar view is an included layout, so it is wrapped by CardImageViewBinding.bind
      // rather than stored as a plain View.
      CardImageViewBinding binding_avatar0 = CardImageViewBinding.bind(avatar0);

      id = R.id.avatar_1;
      View avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }
      CardImageViewBinding binding_avatar1 = CardImageViewBinding.bind(avatar1);

      id = R.id.avatar_2;
      View avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }
      CardImageViewBinding binding_avatar2 = CardImageViewBinding.bind(avatar2);

      id = R.id.avatar_3;
      View avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }
      CardImageViewBinding binding_avatar3 = CardImageViewBinding.bind(avatar3);

      // Because the cast happens here, a root of another type throws ClassCastException before the
      // remaining four lookups are tried.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.oval_card_view_plus;
      CardView ovalCardViewPlus = rootView.findViewById(id);
      if (ovalCardViewPlus == null) {
        break missingId;
      }

      id = R.id.specialty_text_view;
      TextView specialtyTextView = rootView.findViewById(id);
      if (specialtyTextView == null) {
        break missingId;
      }

      id = R.id.text_view_plus;
      TextView textViewPlus = rootView.findViewById(id);
      if (textViewPlus == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument; root is the same object under
      // the same cast.
      return new ChatGroupHeaderBinding((ConstraintLayout) rootView, binding_avatar0, binding_avatar1,
          binding_avatar2, binding_avatar3, root, ovalCardViewPlus, specialtyTextView, textViewPlus,
          titleTextView);
    }
    // getResourceName gives the full resource name for the failed ID, and that name is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
