/*
 * Binds the views of an outgoing text chat message row whose root is a RelativeLayout. inflate
 * creates the row and passes it to bind. bind looks up fifteen ids one by one and constructs the
 * instance only if all are present, reporting the first missing id in a NullPointerException. Two
 * spacer views are required by bind, but only the remaining views plus the root become public
 * fields.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.views.ProgressBar;

public final class ItemChatMessageTextOutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ackImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView errorMessage;

    /**
     * Holds the same object as rootView, because bind passes the root itself as contentLayout. It
     * is a second name for the row, not a separate child.
     */
    @NonNull
    public final RelativeLayout itemChatMessageTextOut;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView privateIcon;

    @NonNull
    public final TextView privateLabel;

    @NonNull
    public final View privateView;

    /**
     * Typed as the app's own ProgressBar class rather than the platform widget. The view with id
     * progress_bar must be that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView retryTextView;

    @NonNull
    public final ImageView sentImage;

    @NonNull
    public final TextView smsTextView;

    /**
     * Private, so instances come only from bind. endSpace and startSpace arrive here once bind has
     * confirmed both spacers exist, but neither is stored.
     */
    private ItemChatMessageTextOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ackImage,
            @NonNull ConstraintLayout container, @NonNull TextView dateText, @NonNull Space endSpace,
            @NonNull ImageView errorIcon, @NonNull TextView errorMessage, @NonNull RelativeLayout contentLayout,
            @NonNull TextView messageText, @NonNull ImageView privateIcon, @NonNull TextView privateLabel,
            @NonNull View privateView, @NonNull ProgressBar progressBar, @NonNull TextView retryTextView,
            @NonNull ImageView sentImage, @NonNull TextView smsTextView, @NonNull Space startSpace) {
        this.rootView = rootView;
        this.ackImage = ackImage;
        this.container = container;
        this.dateText = dateText;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.itemChatMessageTextOut = contentLayout;
        this.messageText = messageText;
        this.privateIcon = privateIcon;
        this.privateLabel = privateLabel;
        this.privateView = privateView;
        this.progressBar = progressBar;
        this.retryTextView = retryTextView;
        this.sentImage = sentImage;
        this.smsTextView = smsTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageTextOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent only provides layout params during inflation. The row is attached below only when
        // attachToRoot is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_chat_message_text_out, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageTextOutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it on the failing view. If
        // error_icon is missing, id stays R.id.error_icon and the ten lookups after it never run.
        missingId: {
            id = R.id.ack_image;
            ImageView ackImage = rootView.findViewById(id);
            if (ackImage == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.end_space;
            Space endSpace = rootView.findViewById(id);
            if (endSpace == null) {
                break missingId;
            }
            id = R.id.error_icon;
            ImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }
            id = R.id.error_message;
            TextView errorMessage = rootView.findViewById(id);
            if (errorMessage == null) {
                break missingId;
            }
            // The root is cast here, midway through the lookups. A root that is not a
            // RelativeLayout therefore throws ClassCastException before message_text and the later
            // ids are checked, and no missing-id message appears.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.private_icon;
            ImageView privateIcon = rootView.findViewById(id);
            if (privateIcon == null) {
                break missingId;
            }
            id = R.id.private_label;
            TextView privateLabel = rootView.findViewById(id);
            if (privateLabel == null) {
                break missingId;
            }
            id = R.id.private_view;
            View privateView = rootView.findViewById(id);
            if (privateView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retry_text_view;
            TextView retryTextView = rootView.findViewById(id);
            if (retryTextView == null) {
                break missingId;
            }
            id = R.id.sent_image;
            ImageView sentImage = rootView.findViewById(id);
            if (sentImage == null) {
                break missingId;
            }
            id = R.id.sms_text_view;
            TextView smsTextView = rootView.findViewById(id);
            if (smsTextView == null) {
                break missingId;
            }
            // start_space is the last check, so reaching the return means all fifteen ids
            // resolved.
            id = R.id.start_space;
            Space startSpace = rootView.findViewById(id);
            if (startSpace == null) {
                break missingId;
            }
            return new ItemChatMessageTextOutBinding((RelativeLayout) rootView, ackImage, container, dateText,
                    endSpace, errorIcon, errorMessage, contentLayout, messageText, privateIcon, privateLabel,
                    privateView, progressBar, retryTextView, sentImage, smsTextView, startSpace);
        }
        // getResourceName converts the failing numeric id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
