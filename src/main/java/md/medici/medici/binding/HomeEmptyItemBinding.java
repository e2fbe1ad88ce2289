/*
 * Binds the item_home_empty layout: a MaterialCardView holding a MaterialButton and two text
 * views, likely shown as a placeholder card. bind looks up button, hint_text_view and
 * title_text_view in that order and returns a binding only when all three exist. inflate inflates
 * the layout without attaching, optionally adds it to the parent, and then calls bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

public final class HomeEmptyItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final TextView titleTextView;

    private HomeEmptyItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
            @NonNull TextView hintTextView, @NonNull TextView titleTextView) {
        this.root = rootView;
        this.button = button;
        this.hintTextView = hintTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Each lookup nests inside the previous success, so the constructor is called only when all
     * three views were found.
     */
    @NonNull
    public static HomeEmptyItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.button;
        // The view with ID button must be a MaterialButton; a plain Button with this ID fails at
        // this assignment.
        MaterialButton button = rootView.findViewById(id);
        if (button != null) {
            id = R.id.hint_text_view;
            TextView hintTextView = rootView.findViewById(id);
            if (hintTextView != null) {
                id = R.id.title_text_view;
                TextView titleTextView = rootView.findViewById(id);
                if (titleTextView != null) {
                    // Throws ClassCastException if the layout's root is not a MaterialCardView.
                    return new HomeEmptyItemBinding((MaterialCardView) rootView, button, hintTextView,
                            titleTextView);
                }
            }
        }
        // id names the first view not found. For example, if button and hint_text_view exist but
        // title_text_view does not, the message names title_text_view.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static HomeEmptyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.item_home_empty;
        View view = inflater.inflate(recId, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
