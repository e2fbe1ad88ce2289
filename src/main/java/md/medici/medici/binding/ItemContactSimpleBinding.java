/*
 * Binds a simple contact row: name and specialty text, an avatar in a nested AvatarStatusBinding,
 * and an SMS badge in a nested SingleTextBinding. inflate takes a parent argument and ends in
 * bind. bind finds each child by id and throws a NullPointerException with the resource name of
 * the first one missing. The container field and getRoot both return the same RelativeLayout root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemContactSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding created from the avatar_container view.
   */
  @NonNull
  public final AvatarStatusBinding avatarContainer;

  /**
   * Same object as root; bind casts the passed root and hands it over twice.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameTextView;

  /**
   * Nested binding created from the view whose id is sms_badge_text_view.
   */
  @NonNull
  public final SingleTextBinding smsBadge;

  @NonNull
  public final TextView specialtyTextView;

  private ItemContactSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarStatusBinding avatarContainer, @NonNull RelativeLayout container,
      @NonNull TextView nameTextView, @NonNull SingleTextBinding smsBadge,
      @NonNull TextView specialtyTextView) {
    this.root = rootView;
    this.avatarContainer = avatarContainer;
    this.container = container;
    this.nameTextView = nameTextView;
    this.smsBadge = smsBadge;
    this.specialtyTextView = specialtyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contact_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_container;
      View avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }
      AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

      // Cast after the avatar lookup and before the text lookups, so a wrong root type is reported
      // only when avatar_container exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sms_badge_text_view;
      View smsBadge = rootView.findViewById(id);
      if (smsBadge == null) {
        break missingId;
      }
      // Built as soon as the badge view is found, so any exception from SingleTextBinding.bind
      // comes before specialty_text_view is checked.
      SingleTextBinding binding_smsBadge = SingleTextBinding.bind(smsBadge);

      id = R.id.specialty_text_view;
      TextView specialtyTextView = rootView.findViewById(id);
      if (specialtyTextView == null) {
        break missingId;
      }

      return new ItemContactSimpleBinding((RelativeLayout) rootView, binding_avatarContainer,
          container, nameTextView, binding_smsBadge, specialtyTextView);
    }
    // Example: a row without name_text_view passes the avatar lookup and the cast, then reports
    // name_text_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
