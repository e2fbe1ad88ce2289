/*
 * Inflates item_pdf_page and binds its FrameLayout root together with the ImageViewTouch found
 * under image_view. bind throws a NullPointerException naming image_view if that child is absent,
 * and ClassCastException if the root is not a FrameLayout.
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

/**
 * Binding for the {@code item_pdf_page} layout.
 */
public final class PdfPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageViewTouch imageView;

    private PdfPageBinding(@NonNull FrameLayout root, @NonNull ImageViewTouch imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PdfPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true it must be non-null,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.item_pdf_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PdfPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            // findViewById returns a generic type that is cast on assignment. A view with this id
            // that is not an ImageViewTouch throws ClassCastException here instead of producing
            // null.
            ImageViewTouch imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            return new PdfPageBinding((FrameLayout) rootView, imageView);
        }
        // Only image_view can be missing, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
