/*
 * Binds the item_chat_date_header layout, a ConstraintLayout root with bg, date_text, delimiter
 * and shadow children. inflate inflates the layout detached, optionally adds it to the parent, and
 * returns bind's result. bind requires all four ids and throws on the first it cannot find.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatDateHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under id bg; the constructor receives it as background and stores it
     * here.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View delimiter;

    @NonNull
    public final View shadow;

    private ItemChatDateHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextView dateText, @NonNull View delimiter, @NonNull View shadow) {
        this.rootView = rootView;
        this.bg = background;
        this.dateText = dateText;
        this.delimiter = delimiter;
        this.shadow = shadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_chat_date_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatDateHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order bg, date_text, delimiter, shadow. Each sets id first so the
            // failure path can report which one was absent.
            id = R.id.bg;
            View background = rootView.findViewById(id);
            if (background != null) {
                id = R.id.date_text;
                TextView dateText = rootView.findViewById(id);
                if (dateText != null) {
                    id = R.id.delimiter;
                    View delimiter = rootView.findViewById(id);
                    if (delimiter != null) {
                        id = R.id.shadow;
                        View shadow = rootView.findViewById(id);
                        if (shadow != null) {
                            // The root cast happens only after all four lookups succeed, so a
                            // missing child is reported before a wrong root type would raise
                            // ClassCastException.
                            return new ItemChatDateHeaderBinding((ConstraintLayout) rootView, background, dateText, delimiter, shadow);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
