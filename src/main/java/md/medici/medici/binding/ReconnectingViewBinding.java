/*
 * Wraps the reconnecting view layout; its code reads no children, so the binding holds only the
 * RelativeLayout root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ReconnectingViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    private ReconnectingViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReconnectingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is attached through addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_reconnecting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReconnectingViewBinding bind(@NonNull View rootView) {
        // A null root is the only rejected input here; any other root that is not a RelativeLayout
        // fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ReconnectingViewBinding((RelativeLayout) rootView);
    }
}
