/*
 * Inflates item_chat_prescription_detailed_out and binds children under a ConstraintLayout root.
 * bind requires four children found by id (content, outline_view, status_text and title_text) and
 * throws a NullPointerException naming the first one missing. Only content and outline_view become
 * fields, and the root is exposed both through getRoot() and as itemChatPrescriptionDetailedOut.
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

/**
 * Binding for the {@code item_chat_prescription_detailed_out} layout.
 */
public final class ChatPrescriptionDetailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout itemChatPrescriptionDetailedOut;

    @NonNull
    public final View outlineView;

    /**
     * layout and root are the same ConstraintLayout, so itemChatPrescriptionDetailedOut and
     * getRoot() return one object.
     */
    private ChatPrescriptionDetailedBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout content,
            @NonNull ConstraintLayout layout, @NonNull View outlineView, @NonNull TextView statusText,
            @NonNull TextView titleText) {
        this.root = root;
        this.content = content;
        this.itemChatPrescriptionDetailedOut = layout;
        this.outlineView = outlineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatPrescriptionDetailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.item_chat_prescription_detailed_out, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatPrescriptionDetailedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order content, outline_view, status_text, title_text. id always holds
        // the id last tried, so the exception names the first child absent in that order.
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException even if a later child is also
            // missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;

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

            return new ChatPrescriptionDetailedBinding((ConstraintLayout) rootView, content, layout, outlineView,
                    statusText, titleText);
        }
        // Resolves the last tried id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
