/*
 * Binds the item_empty_layout view, whose LinearLayout root holds a title and a message. inflate
 * creates it under a parent and passes it to bind. bind requires both text views but exposes only
 * messageText. A missing id makes bind throw with that id's name instead of returning.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

/**
 * messageText is the only view exposed besides the root; titleText must exist but is not reachable
 * through this binding.
 */
public final class ItemEmptyLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * rootLayout and titleText are accepted only so that bind can require them. Neither is kept
     * after construction.
     */
    private ItemEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view. Attachment then happens
        // only when the flag asks for it, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyLayoutBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        missingId: {
            // The root is cast before any id is assigned, so a root that is not a LinearLayout
            // fails here with ClassCastException. No break can happen before id is set.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemEmptyLayoutBinding((LinearLayout) rootView, rootLayout, messageText,
                    titleText);
        }
        // For example, if title_text is missing, messageText was already found and id holds
        // R.id.title_text, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
