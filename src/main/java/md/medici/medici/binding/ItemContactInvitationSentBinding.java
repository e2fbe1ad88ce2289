/*
 * Binds the sent-invitation list item layout to typed fields. inflate builds the tree from
 * item_contact_invitation_sent and passes the root to bind. bind finds the avatar and the
 * description, name and time texts in that order. It throws a NullPointerException naming the
 * first that is absent, then wraps the root as a RelativeLayout. Every view it finds is kept as a
 * public final field for an adapter to fill.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ItemContactInvitationSentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView timeTextView;

    /**
     * Unlike several sibling bindings, this one keeps every child that bind resolves.
     */
    private ItemContactInvitationSentBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ShapeableImageView avatar,
                                             @NonNull TextView descriptionTextView,
                                             @NonNull TextView nameTextView, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactInvitationSentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, which is the usual case for list items whose parent attaches them
        // later. An explicit add happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact_invitation_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactInvitationSentBinding bind(@NonNull View rootView) {
        // The labeled block gives each null check a single exit to the error path while id
        // remembers which lookup failed.
        int id;
        missingId:
        {
            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.description_text_view;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeTextView = rootView.findViewById(id);
            if (timeTextView == null) {
                break missingId;
            }

            // All four children were found. The root is cast to RelativeLayout, and any other root
            // type throws ClassCastException.
            return new ItemContactInvitationSentBinding((RelativeLayout) rootView, avatar,
                    descriptionTextView, nameTextView, timeTextView);
        }
        // Builds the exception message from the missing view's resource name rather than its raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
