/*
 * Wraps the delimiter list item, whose layout has no child views the code reads, so the binding
 * only holds the FrameLayout root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class DelimiterItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private DelimiterItemBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DelimiterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attachment is deferred to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.item_delimiter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelimiterItemBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-view error path; a null root is the only case
        // rejected here, and a root that is not a FrameLayout throws a ClassCastException at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DelimiterItemBinding((FrameLayout) rootView);
    }
}
