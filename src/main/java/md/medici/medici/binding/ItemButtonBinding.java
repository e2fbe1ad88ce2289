/*
 * Binds the item_button layout, a FrameLayout root with one MaterialButton. inflate takes the
 * parent directly, and bind throws a NullPointerException naming the ID when the button is absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class ItemButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    private final FrameLayout root;

    private ItemButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
        this.root = rootView;
        this.button = button;
    }

    @NonNull
    public static ItemButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is looked up under R.id.text_view, not a button ID, so changing that
            // view's ID in the layout breaks this lookup.
            id = R.id.text_view;
            MaterialButton button = rootView.findViewById(id);
            if (button != null) {
                return new ItemButtonBinding((FrameLayout) rootView, button);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. Adding to it happens through addView, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_button, parent, false);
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
