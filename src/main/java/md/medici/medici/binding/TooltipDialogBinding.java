/*
 * Binds the tooltip dialog layout: inflate builds it and bind finds seven children of the
 * ConstraintLayout root, all kept as public fields: top and bottom triangle images, a background
 * view, a delimiter view, title and message text and a got-it button. The lookups run in a fixed
 * order, and the first missing ID aborts bind with a NullPointerException naming that resource.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class TooltipDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final View bg;
    @NonNull
    public final ImageView bottomTriangle;
    @NonNull
    public final View delimiter;
    @NonNull
    public final MaterialButton gotItButton;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView topTriangle;

    private TooltipDialogBinding(@NonNull ConstraintLayout root, @NonNull View bg, @NonNull ImageView bottomTriangle,
            @NonNull View delimiter, @NonNull MaterialButton gotItButton, @NonNull TextView messageTextView,
            @NonNull TextView titleTextView, @NonNull ImageView topTriangle) {
        this.root = root;
        this.bg = bg;
        this.bottomTriangle = bottomTriangle;
        this.delimiter = delimiter;
        this.gotItButton = gotItButton;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
        this.topTriangle = topTriangle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the dialog root is built without parent layout params
        // and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; attaching, when requested, goes through addView and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipDialogBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            // bg and delimiter are plain Views, so any view class passes for them, while the typed
            // lookups below, such as the triangles as ImageView, fail with ClassCastException on a
            // mismatch.
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bottom_triangle;
            ImageView bottomTriangle = rootView.findViewById(id);
            if (bottomTriangle == null) {
                break missingId;
            }

            id = R.id.delimiter;
            View delimiter = rootView.findViewById(id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.got_it_button;
            MaterialButton gotItButton = rootView.findViewById(id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = rootView.findViewById(id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.top_triangle;
            ImageView topTriangle = rootView.findViewById(id);
            if (topTriangle == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied only once all seven children are found.
            return new TooltipDialogBinding((ConstraintLayout) rootView, bg, bottomTriangle, delimiter, gotItButton,
                    messageTextView, titleTextView, topTriangle);
        }
        // For example, if title_text_view is missing, the five earlier lookups pass, id is
        // R.id.title_text_view, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
