/*
 * Binds the item_chat_referral_out layout, a ConstraintLayout holding a content LinearLayout, an
 * outline view, and status and title text views. bind checks four IDs in order and throws a
 * NullPointerException naming the first one missing. inflate builds the view against a parent and
 * attaches it only on request.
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
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemChatReferralOutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout content;

    /**
     * This is the same object as the root: bind casts the root view and passes it in as
     * constraintContainer.
     */
    @NonNull
    public final ConstraintLayout itemChatReferralOut;

    @NonNull
    public final View outlineView;

    @NonNull
    private final ConstraintLayout root;

    /**
     * statusText and titleText are received but no field keeps them, so their lookups in bind only
     * require those views to exist.
     */
    private ItemChatReferralOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout content, @NonNull ConstraintLayout constraintContainer,
            @NonNull View outlineView, @NonNull TextView statusText, @NonNull TextView titleText) {
        this.root = rootView;
        this.content = content;
        this.itemChatReferralOut = constraintContainer;
        this.outlineView = outlineView;
    }

    @NonNull
    public static ItemChatReferralOutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content != null) {
                // The cast runs only after content is found, so a missing content view is reported
                // by ID before a wrong root type can throw ClassCastException.
                ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

                id = R.id.outline_view;
                View outlineView = rootView.findViewById(id);
                if (outlineView != null) {
                    id = R.id.status_text;
                    TextView statusText = rootView.findViewById(id);
                    if (statusText != null) {
                        id = R.id.title_text;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            return new ItemChatReferralOutBinding((ConstraintLayout) rootView, content, constraintContainer, outlineView, statusText, titleText);
                        }
                    }
                }
            }
        }
        // Example: with content and outline_view present but status_text absent, id still equals
        // R.id.status_text when control leaves the block, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatReferralOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_referral_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
