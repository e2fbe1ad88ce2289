/*
 * Inflates dialog_picker_content, whose root is itself a ListView, and exposes that single view as
 * both getRoot() and listView. There are no child lookups, so bind only null-checks and casts the
 * root.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import java.util.Objects;

/**
 * Binding for the {@code dialog_picker_content} layout; the root view is the list itself.
 */
public final class PickerContentBinding implements ViewBinding {
    @NonNull
    private final ListView root;

    @NonNull
    public final ListView listView;

    private PickerContentBinding(@NonNull ListView root, @NonNull ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return root;
    }

    @NonNull
    public static PickerContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.dialog_picker_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PickerContentBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // listView and root are one object. A root of any other type throws ClassCastException
        // here.
        ListView listView = (ListView) rootView;

        return new PickerContentBinding((ListView) rootView, listView);
    }
}
