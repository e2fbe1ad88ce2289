/*
 * Binds the layout_chat_input bar: a message EditText, add, schedule and send ImageButtons, a
 * schedule badge, and a nested attachments bar. inflate creates the layout and passes its root to
 * bind. bind checks ids in a fixed order and builds AttachmentsBinding as soon as the attachments
 * container is found. It casts the root to ConstraintLayout midway and throws on the first missing
 * id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class LayoutChatInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addButton;

    /**
     * Holds the nested binding for the attachments_bar view; the attachments views are reached
     * through it, not through this class.
     */
    @NonNull
    public final AttachmentsBinding attachmentsBar;

    @NonNull
    public final EditText messageEditText;

    /**
     * A ShapeableImageView kept apart from scheduleButton, so the badge and the button can be
     * changed independently.
     */
    @NonNull
    public final ShapeableImageView scheduleBadge;

    @NonNull
    public final ImageButton scheduleButton;

    @NonNull
    public final ImageButton sendMessageButton;

    /**
     * rootLayout and delimiter1 are passed in but not stored. rootLayout is the same object as
     * rootView.
     */
    private LayoutChatInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton addButton, @NonNull AttachmentsBinding attachmentsBar,
            @NonNull ConstraintLayout rootLayout, @NonNull View delimiter1,
            @NonNull EditText messageEditText, @NonNull ShapeableImageView scheduleBadge,
            @NonNull ImageButton scheduleButton, @NonNull ImageButton sendMessageButton) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.attachmentsBar = attachmentsBar;
        this.messageEditText = messageEditText;
        this.scheduleBadge = scheduleBadge;
        this.scheduleButton = scheduleButton;
        this.sendMessageButton = sendMessageButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the bar matching layout params. Attaching is left
        // to the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatInputBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        missingId: {
            id = R.id.add_button;
            ImageButton addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.attachments_bar;
            View attachmentsBar = rootView.findViewById(id);
            if (attachmentsBar == null) {
                break missingId;
            }
            // Runs before the later lookups, so anything AttachmentsBinding.bind throws surfaces
            // even if a later id is also missing.
            AttachmentsBinding binding_attachmentsBar = AttachmentsBinding.bind(attachmentsBar);

            // This cast comes after two lookups and before delimiter1. A root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.delimiter1;
            // Looked up as a plain View, so any widget type satisfies the check.
            View delimiter1 = rootView.findViewById(id);
            if (delimiter1 == null) {
                break missingId;
            }

            id = R.id.message_edit_text;
            EditText messageEditText = rootView.findViewById(id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.schedule_badge;
            ShapeableImageView scheduleBadge = rootView.findViewById(id);
            if (scheduleBadge == null) {
                break missingId;
            }

            id = R.id.schedule_button;
            ImageButton scheduleButton = rootView.findViewById(id);
            if (scheduleButton == null) {
                break missingId;
            }

            id = R.id.send_message_button;
            ImageButton sendMessageButton = rootView.findViewById(id);
            if (sendMessageButton == null) {
                break missingId;
            }

            // rootView appears twice, cast once for the binding root and once as rootLayout, so
            // both refer to the same layout.
            return new LayoutChatInputBinding((ConstraintLayout) rootView, addButton,
                    binding_attachmentsBar, rootLayout, delimiter1, messageEditText, scheduleBadge,
                    scheduleButton, sendMessageButton);
        }
        // For example, if send_message_button is absent, every earlier lookup has passed and id
        // names that button in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
