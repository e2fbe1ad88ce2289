/*
 * Wraps the space_24dp layout, whose root is a single Space with no children. inflate builds it
 * and bind only checks the root for null and casts it, so there is no ID to look up or report.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class Space24dpBinding implements ViewBinding {
    @NonNull
    private final android.widget.Space rootView;

    private Space24dpBinding(@NonNull android.widget.Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.Space getRoot() {
        return rootView;
    }

    @NonNull
    public static Space24dpBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.space_24dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Space24dpBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only failure checked. It is reported by the
        // parameter name instead of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an android.widget.Space.
        return new Space24dpBinding((android.widget.Space) rootView);
    }
}
