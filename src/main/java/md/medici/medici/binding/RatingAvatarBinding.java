/*
 * Inflates view_rating_avatar and binds its CardView root together with the ImageView found under
 * image_view. inflate always passes its new view to bind, which throws a NullPointerException
 * naming image_view when that child is missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

/**
 * Binding for the {@code view_rating_avatar} layout.
 */
public final class RatingAvatarBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView imageView;

    private RatingAvatarBinding(@NonNull CardView root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static RatingAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching while parent still supplies layout params. When
        // attachToParent is true, parent must be non-null since addView is called on it.
        View view = inflater.inflate(R.layout.view_rating_avatar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RatingAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Reached only once the image view is found. The root must be a CardView or this cast
            // throws ClassCastException.
            return new RatingAvatarBinding((CardView) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
