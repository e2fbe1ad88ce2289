/*
 * Binds the profile photo item layout, a FrameLayout root, exposing its overlay view, photo button
 * image, progress bar and upload button image. inflate creates the item and passes it to bind,
 * which checks oval_image_card_view, overlay_view, photo_profile_button, progress_bar and
 * upload_button in that order. It throws a NullPointerException naming the first of these that has
 * no view.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ProfilePhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView photoProfileButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView uploadButton;

    /**
     * Called only from bind, after all five lookups returned views.
     */
    private ProfilePhotoBinding(@NonNull FrameLayout rootView,
            @NonNull CardView ovalImageCardView, @NonNull View overlayView,
            @NonNull ImageView photoProfileButton, @NonNull ProgressBar progressBar,
            @NonNull ImageView uploadButton) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.photoProfileButton = photoProfileButton;
        this.progressBar = progressBar;
        this.uploadButton = uploadButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the item root; it is added to the parent
        // afterwards only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePhotoBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            // oval_image_card_view is required here like the other four ids; a layout without it
            // makes bind throw even if the rest are present.
            id = R.id.oval_image_card_view;
            CardView ovalImageCardView = rootView.findViewById(id);
            if (ovalImageCardView == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.photo_profile_button;
            ImageView photoProfileButton = rootView.findViewById(id);
            if (photoProfileButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.upload_button;
            ImageView uploadButton = rootView.findViewById(id);
            if (uploadButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all ids
            // were found.
            return new ProfilePhotoBinding((FrameLayout) rootView, ovalImageCardView, overlayView,
                    photoProfileButton, progressBar, uploadButton);
        }
        // For example, with progress_bar and upload_button both absent, progress_bar is named
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
