/*
 * Binds a single-text list item layout: inflate builds the tree from item_text_view, and bind
 * finds its one TextView. It throws a NullPointerException naming text_view if that view is
 * absent, otherwise it wraps the FrameLayout root.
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

public final class ItemTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemTextViewBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the FrameLayout root, and adds it to the parent
        // only when asked.
        View root = inflater.inflate(R.layout.item_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextViewBinding bind(@NonNull View rootView) {
        // id is not assigned before the lookup. It is set only on the failure branch, which is
        // enough because the error path is reachable only from there.
        int id;
        missingId:
        {
            TextView textView = rootView.findViewById(R.id.text_view);
            if (textView == null) {
                id = R.id.text_view;
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new ItemTextViewBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
