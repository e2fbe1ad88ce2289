/*
 * Inflates item_declined_banner and wraps its LinearLayout root without looking up any child
 * views; bind only null-checks and casts the root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import java.util.Objects;

/**
 * Binding for the {@code item_declined_banner} layout.
 */
public final class DeclinedBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private DeclinedBannerBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeclinedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.item_declined_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeclinedBannerBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        return new DeclinedBannerBinding((LinearLayout) rootView);
    }
}
