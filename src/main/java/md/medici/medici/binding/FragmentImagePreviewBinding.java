/*
 * Binds fragment_image_preview, a FrameLayout root holding one ImageViewTouch from the imagezoom
 * library, which supports zooming the image it shows. With a single required view there is no ID
 * tracking: bind either finds image_view and builds the object or throws naming that ID.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentImagePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageViewTouch imageView;

    private FragmentImagePreviewBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageViewTouch imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static FragmentImagePreviewBinding bind(@NonNull View view) {
        ImageViewTouch imageViewTouch = (ImageViewTouch) view.findViewById(R.id.image_view);
        if (imageViewTouch != null) {
            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return new FragmentImagePreviewBinding((FrameLayout) view, imageViewTouch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view)));
    }

    @NonNull
    public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters; the view is added to it below only when
        // attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_image_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
