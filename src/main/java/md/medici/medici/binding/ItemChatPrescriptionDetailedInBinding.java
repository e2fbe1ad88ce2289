/*
 * Binds item_chat_prescription_detailed_in, a ConstraintLayout chat item with an author text, an
 * avatar area wrapped by AvatarStatusBinding, a content column, a delimiter, a details text and an
 * outline view. bind checks eight IDs in order and throws naming the first that is missing.
 * status_text and title_text must exist for bind to succeed but are reached only by looking them
 * up from the root. The root appears twice on the object, as getRoot() and as
 * itemChatPrescriptionDetailedIn, and both refer to the same ConstraintLayout.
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

public final class ItemChatPrescriptionDetailedInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authorText;

    /**
     * A nested binding object, not a View; the avatar's views are reached through its fields.
     */
    @NonNull
    public final AvatarStatusBinding avatarContainer;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View delimiter;

    @NonNull
    public final TextView detailsTextView;

    /**
     * Same object that getRoot returns, because bind passes the root view for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout itemChatPrescriptionDetailedIn;

    @NonNull
    public final View outlineView;

    private ItemChatPrescriptionDetailedInBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView authorText,
        @NonNull AvatarStatusBinding avatarContainerBinding,
        @NonNull LinearLayout linearLayout,
        @NonNull View delimiter,
        @NonNull TextView detailsTextView,
        @NonNull ConstraintLayout rootView2,
        @NonNull View outlineView,
        @NonNull TextView textView,
        @NonNull TextView textView2
    ) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.avatarContainer = avatarContainerBinding;
        this.content = linearLayout;
        this.delimiter = delimiter;
        this.detailsTextView = detailsTextView;
        this.itemChatPrescriptionDetailedIn = rootView2;
        this.outlineView = outlineView;
    }

    @NonNull
    public static ItemChatPrescriptionDetailedInBinding bind(@NonNull View view) {
        // id follows each lookup; for example, with delimiter missing, author_text,
        // avatar_container and content have passed, so the message names delimiter.
        int id = R.id.author_text;
        TextView textView = (TextView) view.findViewById(R.id.author_text);
        if (textView != null) {
            id = R.id.avatar_container;
            View avatarContainerView = view.findViewById(R.id.avatar_container);
            if (avatarContainerView != null) {
                // Runs before the content lookup, so anything AvatarStatusBinding.bind throws
                // stops bind before later IDs are checked.
                AvatarStatusBinding avatarContainer = AvatarStatusBinding.bind(avatarContainerView);
                id = R.id.content;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.content);
                if (linearLayout != null) {
                    id = R.id.delimiter;
                    View delimiter = view.findViewById(R.id.delimiter);
                    if (delimiter != null) {
                        id = R.id.details_text_view;
                        TextView detailsTextView = (TextView) view.findViewById(R.id.details_text_view);
                        if (detailsTextView != null) {
                            // The cast comes after details_text_view is found; a root that is not
                            // a ConstraintLayout throws ClassCastException at this point.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            id = R.id.outline_view;
                            View outlineView = view.findViewById(R.id.outline_view);
                            if (outlineView != null) {
                                id = R.id.status_text;
                                TextView statusText = (TextView) view.findViewById(R.id.status_text);
                                if (statusText != null) {
                                    id = R.id.title_text;
                                    TextView titleText = (TextView) view.findViewById(R.id.title_text);
                                    if (titleText != null) {
                                        // rootView fills both the root and the item parameters;
                                        // statusText and titleText go to the last two parameters.
                                        return new ItemChatPrescriptionDetailedInBinding(rootView, textView, avatarContainer, linearLayout, delimiter, detailsTextView, rootView, outlineView, statusText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the nested avatar binding's own failures do not pass
        // through here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemChatPrescriptionDetailedInBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached; the parent only supplies layout parameters unless attachToParent adds
        // the view to it.
        View inflate = layoutInflater.inflate(R.layout.item_chat_prescription_detailed_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
