/*
 * Binds the incoming prescription chat item layout: inflate builds the view tree and bind checks
 * that six child views exist, then exposes the author and status text, the outline view, the
 * avatar container and the root. The avatar container is handed on to AvatarStatusBinding.bind, so
 * the field holds that nested binding rather than a plain view. The content layout and title text
 * must be present but are not exposed as fields.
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

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ChatPrescriptionInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final AvatarStatusBinding avatarContainer;
    @NonNull
    public final ConstraintLayout itemChatPrescriptionIn;
    @NonNull
    public final View outlineView;
    @NonNull
    public final TextView statusText;

    private ChatPrescriptionInBinding(@NonNull ConstraintLayout root, @NonNull TextView authorText,
            @NonNull AvatarStatusBinding avatarContainer, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout content, @NonNull View outlineView, @NonNull TextView statusText,
            @NonNull TextView titleText) {
        this.root = root;
        this.authorText = authorText;
        this.avatarContainer = avatarContainer;
        // The content parameter receives the cast root from bind, so itemChatPrescriptionIn and
        // getRoot() return the same ConstraintLayout.
        this.itemChatPrescriptionIn = content;
        this.outlineView = outlineView;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatPrescriptionInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from the parent without adding the view; it is added below only on request, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_chat_prescription_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPrescriptionInBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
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
            // The nested binding is built before the remaining lookups, so anything it throws
            // surfaces before the content, outline, status and title views are checked.
            AvatarStatusBinding binding_avatarContainer = AvatarStatusBinding.bind(avatarContainer);

            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // This cast is the value passed as the content argument; a root that is not a
            // ConstraintLayout fails here with a ClassCastException once the author, avatar and
            // content lookups have passed.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.outline_view;
            View outlineView = rootView.findViewById(id);
            if (outlineView == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ChatPrescriptionInBinding((ConstraintLayout) rootView, authorText, binding_avatarContainer,
                    content, rootLayout, outlineView, statusText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
