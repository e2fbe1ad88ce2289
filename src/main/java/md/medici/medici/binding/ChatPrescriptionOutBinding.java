/*
 * Binds the outgoing prescription chat item: inflate builds the layout and bind requires four
 * child views, exposing the outline view, the status text and the root. Unlike the incoming item
 * it has no author or avatar views. The content layout and title text must be found but are only
 * checked, not kept.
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

public final class ChatPrescriptionOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout itemChatPrescriptionOut;
    @NonNull
    public final View outlineView;
    @NonNull
    public final TextView statusText;

    private ChatPrescriptionOutBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout content, @NonNull View outlineView, @NonNull TextView statusText,
            @NonNull TextView titleText) {
        this.root = root;
        // bind passes the cast root as content, so this field and getRoot() refer to the same
        // view.
        this.itemChatPrescriptionOut = content;
        this.outlineView = outlineView;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatPrescriptionOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows the parent for layout params; the
        // view is added afterwards when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_prescription_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPrescriptionOutBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a wrong root type only shows up if the
            // content view was found first.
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

            return new ChatPrescriptionOutBinding((ConstraintLayout) rootView, content, rootLayout, outlineView,
                    statusText, titleText);
        }
        // id is left at the last attempted ID, which is the first one found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
