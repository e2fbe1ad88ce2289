/*
 * Binds the item_poll_header layout, a FrameLayout root with a header_text TextView. bind requires
 * that view and otherwise throws a NullPointerException naming its ID. inflate attaches to the
 * parent only when asked.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemPollHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * headerText is checked for in bind but not stored, so callers reach it only through the view
     * returned by getRoot().
     */
    private ItemPollHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText) {
        this.root = rootView;
    }

    @NonNull
    public static ItemPollHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText != null) {
                return new ItemPollHeaderBinding((FrameLayout) rootView, headerText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPollHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters to the inflater; addView needs it to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_poll_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
