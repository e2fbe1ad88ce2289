/*
 * Binds the item_contact_chat_selectable layout, a ConstraintLayout row with an avatar, checkbox,
 * name, description, disclosure text and an SMS badge. bind walks seven ids in a fixed order,
 * wrapping avatar_container in AvatarStatusBinding and sms_badge_text_view in SingleTextBinding as
 * each is found. It throws a NullPointerException naming the first id that resolves to null.
 * inflate only creates the view and delegates to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemContactChatSelectableBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding built from the avatar_container view, so callers reach the avatar's
     * children through it rather than through this class.
     */
    @NonNull
    public final AvatarStatusBinding avatarContainer;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView disclosureText;

    @NonNull
    public final TextView nameTextView;

    /**
     * Built by SingleTextBinding.bind from the view with id sms_badge_text_view; the constructor
     * names this argument smsBadge.
     */
    @NonNull
    public final SingleTextBinding smsBadgeTextView;

    private ItemContactChatSelectableBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarStatusBinding avatarContainer, @NonNull Barrier barrier, @NonNull MaterialCheckBox checkbox, @NonNull TextView descriptionTextView, @NonNull TextView disclosureText, @NonNull TextView nameTextView, @NonNull SingleTextBinding smsBadge) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.checkbox = checkbox;
        this.descriptionTextView = descriptionTextView;
        this.disclosureText = disclosureText;
        this.nameTextView = nameTextView;
        this.smsBadgeTextView = smsBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactChatSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_chat_selectable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemContactChatSelectableBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.avatar_container;
            View avatarContainer = rootView.findViewById(id);
            if (avatarContainer != null) {
                // The avatar binding is created before the other ids are checked, so an exception
                // from AvatarStatusBinding.bind surfaces ahead of any missing-id error further
                // down.
                AvatarStatusBinding avatarContainerBinding = AvatarStatusBinding.bind(avatarContainer);
                id = R.id.barrier;
                // The barrier must be present for bind to succeed; a null here breaks out with id
                // set to R.id.barrier.
                Barrier barrier = rootView.findViewById(id);
                if (barrier != null) {
                    id = R.id.checkbox;
                    // Assigning the findViewById result to a MaterialCheckBox variable casts it. A
                    // checkbox id on another widget class throws ClassCastException rather than
                    // the missing-id error.
                    MaterialCheckBox checkbox = rootView.findViewById(id);
                    if (checkbox != null) {
                        id = R.id.description_text_view;
                        TextView descriptionTextView = rootView.findViewById(id);
                        if (descriptionTextView != null) {
                            id = R.id.disclosure_text;
                            TextView disclosureText = rootView.findViewById(id);
                            if (disclosureText != null) {
                                id = R.id.name_text_view;
                                TextView nameTextView = rootView.findViewById(id);
                                if (nameTextView != null) {
                                    id = R.id.sms_badge_text_view;
                                    View smsBadge = rootView.findViewById(id);
                                    if (smsBadge != null) {
                                        SingleTextBinding smsBadgeTextViewBinding = SingleTextBinding.bind(smsBadge);
                                        // All seven lookups have returned non-null views by this
                                        // point. The root must be a ConstraintLayout for the cast
                                        // to succeed.
                                        return new ItemContactChatSelectableBinding((ConstraintLayout) rootView, avatarContainerBinding, barrier, checkbox, descriptionTextView, disclosureText, nameTextView, smsBadgeTextViewBinding);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Only reached via break. The message appends the resource name of whichever id was being
        // looked up when the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
