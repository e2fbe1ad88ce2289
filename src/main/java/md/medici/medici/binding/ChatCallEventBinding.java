/*
 * Binds the chat call-event item layout, exposing its date text, image, status text and the root
 * itself. inflate creates the item and hands it to bind, which requires comma, date_text,
 * image_view and status_text to exist under the root and treats the root as a ConstraintLayout.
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

import com.medici.R;

public final class ChatCallEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView imageView;

    /**
     * Same object as the root view; bind passes the cast root for this field as well as for
     * rootView.
     */
    @NonNull
    public final ConstraintLayout itemChatCallEvent;

    @NonNull
    public final TextView statusText;

    /**
     * bind passes the root twice, once as rootView and once as stub, so itemChatCallEvent and
     * getRoot refer to one view.
     */
    private ChatCallEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comma,
            @NonNull TextView dateText, @NonNull ImageView imageView, @NonNull ConstraintLayout stub,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.imageView = imageView;
        this.itemChatCallEvent = stub;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCallEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_call_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCallEventBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            // comma is checked first, so it is the id named when it and any later view are
            // missing.
            id = R.id.comma;
            TextView comma = rootView.findViewById(id);
            if (comma == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // This cast runs between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before status_text is checked.
            ConstraintLayout stub = (ConstraintLayout) rootView;

            id = R.id.status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            return new ChatCallEventBinding((ConstraintLayout) rootView, comma, dateText, imageView,
                    stub, statusText);
        }
        // For example, if only status_text is missing, every earlier check passed and the message
        // names status_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
