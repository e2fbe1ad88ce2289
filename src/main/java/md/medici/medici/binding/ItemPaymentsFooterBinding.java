/*
 * Binds item_payments_footer, a FrameLayout holding a single ImageView under R.id.image_view. bind
 * has one lookup, so its exception always names image_view, and only the three-argument inflate is
 * offered.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemPaymentsFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemPaymentsFooterBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageView imageView
    ) {
        this.rootView = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    public static ItemPaymentsFooterBinding bind(@NonNull View view) {
        // No id variable is needed with one lookup; the throw below names R.id.image_view
        // directly.
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        if (imageView != null) {
            // The root is cast to FrameLayout after the image is found.
            return new ItemPaymentsFooterBinding((FrameLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view)));
    }

    @NonNull
    public static ItemPaymentsFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and then added to viewGroup by hand only when attachToParent is true,
        // so bind always sees the footer root.
        View inflate = layoutInflater.inflate(R.layout.item_payments_footer, viewGroup, false);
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
