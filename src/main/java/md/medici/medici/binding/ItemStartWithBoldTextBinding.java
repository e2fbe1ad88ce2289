/*
 * Binds item_start_with_bold_text, a layout made of one TextView with no child lookups, so the
 * binding exposes only that root through getRoot.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStartWithBoldTextBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemStartWithBoldTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStartWithBoldTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the three-argument inflate exists here, so callers always state the parent and
        // whether to attach.
        View view = inflater.inflate(R.layout.item_start_with_bold_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemStartWithBoldTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout's shape: a root that is not a TextView throws
        // ClassCastException.
        return new ItemStartWithBoldTextBinding((TextView) rootView);
    }
}
