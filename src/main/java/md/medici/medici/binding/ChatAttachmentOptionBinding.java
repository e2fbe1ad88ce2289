/*
 * Binds the item layout for one chat attachment option, exposing its background image view and its
 * text view. inflate creates the item from the layout and passes it to bind, which finds both
 * views by id and throws a NullPointerException naming the first id that is missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ChatAttachmentOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView attachmentOptionBackgroundView;

    @NonNull
    public final TextView textView;

    /**
     * Only bind creates instances, after both lookups returned views.
     */
    private ChatAttachmentOptionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView attachmentOptionBackgroundView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.attachmentOptionBackgroundView = attachmentOptionBackgroundView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAttachmentOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the three-argument inflate exists here, so callers always choose a parent; with
        // attachToParent true, that parent must be non-null.
        View root = inflater.inflate(R.layout.item_chat_attachment_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAttachmentOptionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.attachment_option_background_view;
            ImageView attachmentOptionBackgroundView = rootView.findViewById(id);
            if (attachmentOptionBackgroundView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ChatAttachmentOptionBinding((LinearLayout) rootView,
                    attachmentOptionBackgroundView, textView);
        }
        // Here id is text_view if the image view was found, and attachment_option_background_view
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
