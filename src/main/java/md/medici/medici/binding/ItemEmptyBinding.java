/*
 * Binds the item_empty layout, whose root is a single Space view with no children, so bind needs
 * no ID lookups and the binding exposes only that root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    private final Space root;

    private ItemEmptyBinding(@NonNull Space rootView) {
        this.root = rootView;
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException naming the parameter. A non-null root that is
        // not a Space fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemEmptyBinding((Space) rootView);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Space getRoot() {
        return root;
    }
}
