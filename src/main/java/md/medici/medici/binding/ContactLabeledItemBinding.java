/*
 * Binds the item_contact_labeled layout, whose root is a RelativeLayout holding an avatar include
 * and three text views. bind finds the avatar_container include first and hands its root to
 * AvatarStatusBinding.bind, then checks label, name_text_view and specialty_text_view in that
 * order. inflate inflates the layout without attaching, optionally adds the view to the parent,
 * and then calls bind.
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

public final class ContactLabeledItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * A nested binding for the avatar_container include; its inner views are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final AvatarStatusBinding avatarContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView specialtyTextView;

    private ContactLabeledItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AvatarStatusBinding avatarContainer, @NonNull TextView label,
            @NonNull TextView nameTextView, @NonNull TextView specialtyTextView) {
        this.root = rootView;
        this.avatarContainer = avatarContainer;
        this.label = label;
        this.nameTextView = nameTextView;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContactLabeledItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.avatar_container;
        View container = rootView.findViewById(id);
        if (container != null) {
            // The include is bound immediately after its root is found, so an exception from
            // AvatarStatusBinding.bind surfaces before the text views are checked.
            AvatarStatusBinding avatarContainer = AvatarStatusBinding.bind(container);
            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                id = R.id.name_text_view;
                TextView nameTextView = rootView.findViewById(id);
                if (nameTextView != null) {
                    id = R.id.specialty_text_view;
                    TextView specialtyTextView = rootView.findViewById(id);
                    if (specialtyTextView != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // RelativeLayout.
                        return new ContactLabeledItemBinding((RelativeLayout) rootView, avatarContainer, label,
                                nameTextView, specialtyTextView);
                    }
                }
            }
        }
        // id holds the first ID that was not found. For example, if the label exists but
        // name_text_view does not, the message names name_text_view and specialty_text_view is
        // never looked up.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ContactLabeledItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.item_contact_labeled;
        View view = inflater.inflate(recId, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
