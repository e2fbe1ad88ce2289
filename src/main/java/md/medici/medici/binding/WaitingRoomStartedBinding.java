/*
 * Inflates item_waiting_room_started and binds a MaterialCardView root with a ConstraintLayout
 * content view, a button, an icon and three text views. bind looks up six children by id in a
 * fixed order and throws a NullPointerException naming the first missing one. The root card is
 * exposed both by getRoot() and as itemChatStatement, while content is only checked for presence.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

/**
 * Binding for the {@code item_waiting_room_started} layout.
 */
public final class WaitingRoomStartedBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final MaterialCardView itemChatStatement;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * card and root are the same MaterialCardView. content is passed in but kept in no field.
     */
    private WaitingRoomStartedBinding(@NonNull MaterialCardView root, @NonNull MaterialButton button,
            @NonNull ConstraintLayout content, @NonNull TextView dateText, @NonNull MaterialCardView card,
            @NonNull ImageView itemIcon, @NonNull TextView messageText, @NonNull TextView titleText) {
        this.root = root;
        this.button = button;
        this.dateText = dateText;
        this.itemChatStatement = card;
        this.itemIcon = itemIcon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static WaitingRoomStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.item_waiting_room_started, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WaitingRoomStartedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button, content, date_text, item_icon, message_text, title_text. id is
        // updated before each one, so a break leaves it on the view just missed.
        missingId: {
            id = R.id.button;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            // Cast midway through the lookups. A root that is not a MaterialCardView throws
            // ClassCastException before item_icon and the later children are checked, even if one
            // of them is missing.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.item_icon;
            ImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new WaitingRoomStartedBinding((MaterialCardView) rootView, button, content, dateText, card,
                    itemIcon, messageText, titleText);
        }
        // For example, if only message_text is absent, the message names message_text and
        // title_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
