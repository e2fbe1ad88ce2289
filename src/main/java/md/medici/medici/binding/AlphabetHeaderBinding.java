/*
 * Inflates the item_alphabet_header layout and wraps its root view, which must itself be a
 * TextView, so getRoot() and textView return the same object. inflate builds the view and always
 * hands it to bind, and the only type check happens there.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import java.util.Objects;

/**
 * Binding for the {@code item_alphabet_header} layout; the root view is the header text itself.
 */
public final class AlphabetHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private AlphabetHeaderBinding(@NonNull TextView root, @NonNull TextView headerText) {
        this.root = root;
        this.textView = headerText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static AlphabetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent for layout params without
        // attaching. The attach is done explicitly below, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_alphabet_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AlphabetHeaderBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // There is no child lookup: the header text is the root. A root that is not a TextView
        // throws ClassCastException here.
        TextView headerText = (TextView) rootView;

        return new AlphabetHeaderBinding((TextView) rootView, headerText);
    }
}
