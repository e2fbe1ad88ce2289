/*
 * Gives typed access to the views of the dialog_operation_result layout under a ConstraintLayout
 * root: a title, message and footer text, an image, a main and a secondary MaterialButton, and a
 * Guideline. bind looks up seven IDs one after another, stops at the first missing one and throws
 * with its resource name. Both inflate overloads inflate the layout and then go through bind, so
 * an instance never exists with any of these fields unset.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class DialogOperationResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView footerText;

    /**
     * A positioning anchor for the ConstraintLayout's children rather than a visible view.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialButton mainActionButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final MaterialButton secondaryActionButton;

    @NonNull
    public final TextView titleTextView;

    private DialogOperationResultBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView footerText,
        @NonNull Guideline guideline,
        @NonNull ImageView imageView,
        @NonNull MaterialButton mainActionButton,
        @NonNull TextView messageTextView,
        @NonNull MaterialButton secondaryActionButton,
        @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.guideline = guideline;
        this.imageView = imageView;
        this.mainActionButton = mainActionButton;
        this.messageTextView = messageTextView;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogOperationResultBinding bind(@NonNull View view) {
        // The lookup order is footer, guideline, image, main button, message, secondary button,
        // title, and it decides which ID is reported when several are missing; with both the
        // guideline and the title absent, the message names the guideline.
        int id = R.id.footer;
        TextView textView = (TextView) view.findViewById(R.id.footer);
        if (textView != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
            if (guideline != null) {
                id = R.id.image_view;
                ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                if (imageView != null) {
                    id = R.id.main_action_button;
                    // Each cast assumes the view under that ID has the declared type; a mismatch
                    // throws ClassCastException, not the missing-view exception.
                    MaterialButton mainActionButton = (MaterialButton) view.findViewById(R.id.main_action_button);
                    if (mainActionButton != null) {
                        id = R.id.message_text_view;
                        TextView messageText = (TextView) view.findViewById(R.id.message_text_view);
                        if (messageText != null) {
                            id = R.id.secondary_action_button;
                            MaterialButton secondaryActionButton = (MaterialButton) view.findViewById(R.id.secondary_action_button);
                            if (secondaryActionButton != null) {
                                id = R.id.title_text_view;
                                TextView titleText = (TextView) view.findViewById(R.id.title_text_view);
                                if (titleText != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found.
                                    return new DialogOperationResultBinding((ConstraintLayout) view, textView, guideline, imageView, mainActionButton, messageText, secondaryActionButton, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogOperationResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent container; the returned root is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogOperationResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; adding to it is done
        // separately so that bind receives the inflated root.
        View inflate = layoutInflater.inflate(R.layout.dialog_operation_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, which is the top view of the inflated
        // layout.
        return this.rootView;
    }
}
