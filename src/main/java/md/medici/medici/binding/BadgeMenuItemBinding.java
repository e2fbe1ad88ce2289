/*
 * Binds the badge_menu_item layout, whose root is a ConstraintLayout. bind requires a descendant
 * with ID badge to exist but keeps no reference to it. The only exposed view is the root, which
 * getRoot returns and badgeContainer also holds. Only the three-argument inflate overload is
 * offered.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class BadgeMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout badgeContainer;

    /**
     * badge is accepted only so that its presence is tied to construction; it is not assigned to
     * any field.
     */
    private BadgeMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
            @NonNull ConstraintLayout containerLayout) {
        this.root = rootView;
        this.badgeContainer = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeMenuItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.badge;
        View badge = rootView.findViewById(id);
        if (badge != null) {
            // The root layout is exposed both as root and as its own field.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            return new BadgeMenuItemBinding(containerLayout, badge, containerLayout);
        }
        // Reached only when badge is missing, so id is always R.id.badge at this point.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BadgeMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.badge_menu_item;
        View view = inflater.inflate(recId, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
