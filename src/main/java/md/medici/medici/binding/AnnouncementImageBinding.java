/*
 * Inflates item_announcement_image and binds an ImageView and a TextView found by id under a
 * CardView root, exposing them as final fields. inflate delegates to bind, which checks each
 * required child in turn and throws a NullPointerException naming the first one it cannot find.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

/**
 * Binding for the {@code item_announcement_image} layout.
 */
public final class AnnouncementImageBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private AnnouncementImageBinding(@NonNull CardView root, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static AnnouncementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.item_announcement_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AnnouncementImageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it still holds the id of the view that was
        // not found. For example, if image_view is present but text_view is absent, the message
        // names text_view.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a CardView or this cast
            // throws ClassCastException.
            return new AnnouncementImageBinding((CardView) rootView, imageView, textView);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
