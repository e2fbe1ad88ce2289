/*
 * Binds the item_poll_option layout, a FrameLayout that wraps one CheckBox. inflate creates it
 * under an optional parent and passes it to bind. bind either returns a binding whose option field
 * is non-null or throws naming the missing id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemPollOptionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox option;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private ItemPollOptionBinding(@NonNull FrameLayout rootView, @NonNull CheckBox option) {
        this.rootView = rootView;
        this.option = option;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached. addView runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_poll_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPollOptionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id.
        int id;
        // With a single lookup the break can only report option, so any failure message names that
        // id.
        missingId: {
            id = R.id.option;
            CheckBox option = rootView.findViewById(id);
            if (option == null) {
                break missingId;
            }

            // The root must be a FrameLayout. A different root type throws ClassCastException even
            // though option was found.
            return new ItemPollOptionBinding((FrameLayout) rootView, option);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
