/*
 * Binds item_text_info, a RelativeLayout with an ImageView and three TextViews. bind looks up
 * edit_button, empty_text_view, header_text_view and text_view in that order. It throws a
 * NullPointerException naming the first one that is missing. inflate inflates without attaching
 * and delegates to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTextInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under edit_button must be an ImageView or a subclass for the implicit cast in bind
     * to succeed.
     */
    @NonNull
    public final ImageView editButton;

    // TODO Rename.
    @NonNull
    public final TextView emptyTextView;

    // TODO Rename.
    @NonNull
    public final TextView headerTextView;

    // TODO Rename. 
    @NonNull
    public final TextView textView;

    private ItemTextInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView editButton, @NonNull TextView emptyTextView, @NonNull TextView headerTextView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.emptyTextView = emptyTextView;
        this.headerTextView = headerTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_text_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTextInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its id, so a break leaves the failing id behind for the
            // error message after the block.
            id = R.id.edit_button;
            ImageView editButton = rootView.findViewById(id);
            if (editButton != null) {
                id = R.id.empty_text_view;
                TextView emptyTextView = rootView.findViewById(id);
                if (emptyTextView != null) {
                    id = R.id.header_text_view;
                    TextView headerTextView = rootView.findViewById(id);
                    if (headerTextView != null) {
                        id = R.id.text_view;
                        TextView textView = rootView.findViewById(id);
                        if (textView != null) {
                            // All four children were found. The root is cast to RelativeLayout and
                            // passed with them in constructor order.
                            return new ItemTextInfoBinding((RelativeLayout) rootView, editButton, emptyTextView, headerTextView, textView);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if header_text_view is missing, edit_button and empty_text_view have
        // passed, and the message ends with header_text_view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
