/*
 * Binds a layout whose root is a single TextView and has no child views to look up. bind only
 * rejects a null View and casts it, and the inflate overloads inflate
 * R.layout.view_announcement_message and route the result through bind.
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

public final class AnnouncementMessageBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private AnnouncementMessageBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static AnnouncementMessageBinding bind(@NonNull View rootView) {
        // A null reference would pass the cast below silently, so this check is the only place a
        // null root is rejected.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root of the layout is not a TextView.
        return new AnnouncementMessageBinding((TextView) rootView);
    }

    @NonNull
    public static AnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int recId = R.layout.view_announcement_message;
        // attachToRoot is false so that the returned View is the TextView itself; attaching, when
        // requested, is done by addView below.
        View view = inflater.inflate(recId, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
