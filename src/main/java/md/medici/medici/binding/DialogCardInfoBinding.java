/*
 * Binds the three views of the card info dialog layout, an image and two text views under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks the image,
 * message and title ids in that order, then either builds the instance or throws naming the first
 * id it could not find.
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

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCardInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogCardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.dialog_card_info, parent, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCardInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the failing view. With
        // message_text_view absent, id stays R.id.message_text_view and title_text_view is never
        // checked.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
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
            // The root cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException only after all three ids are found.
            return new DialogCardInfoBinding((LinearLayout) rootView, imageView, messageTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
