/*
 * Wraps the activity_fragment_container layout so callers reach its toolbar, toolbar container and
 * progress overlay through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind checks six IDs in a fixed order and either builds the object or throws, naming the
 * first ID it could not find. The root must be a LinearLayout, and the progress area is wrapped by
 * FrameProgressBinding, so its inner views are reached through that nested object.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding for the included progress layout rather than a View; the views inside it are
     * reached through its own fields.
     */
    @NonNull
    public final FrameProgressBinding progressBarContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Private, so every instance comes from bind after all six required views were found.
     */
    private ActivityFragmentContainerBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull LinearLayout linearLayout,
        @NonNull FrameLayout fragmentContainer,
        @NonNull FrameProgressBinding progressBarContainerBinding,
        @NonNull Toolbar toolbar,
        @NonNull FrameLayout toolbarContainer,
        @NonNull FrameLayout topContainer
    ) {
        this.rootView = rootView;
        this.progressBarContainer = progressBarContainerBinding;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so when a check fails the throw after the nested
        // ifs names exactly that view; for example, a missing toolbar leaves id at R.id.toolbar.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            // The root is cast only after the app bar is found; a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view exception.
            LinearLayout rootView = (LinearLayout) view;
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) view.findViewById(R.id.fragment_container);
            if (fragmentContainer != null) {
                id = R.id.progress_bar_container;
                View progressBarContainerView = view.findViewById(R.id.progress_bar_container);
                if (progressBarContainerView != null) {
                    // The included layout's root view is handed to FrameProgressBinding.bind,
                    // which resolves the views inside it before the toolbar lookup runs.
                    FrameProgressBinding progressBarContainer = FrameProgressBinding.bind(progressBarContainerView);
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.toolbar_container;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.toolbar_container);
                        if (frameLayout != null) {
                            id = R.id.top_container;
                            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.top_container);
                            if (frameLayout2 != null) {
                                // The root LinearLayout fills both the rootView and the
                                // linearLayout parameters.
                                return new ActivityFragmentContainerBinding(rootView, appBarLayout, rootView, fragmentContainer, progressBarContainer, toolbar, frameLayout, frameLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to produce
        // layout parameters until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
        // leaving the view detached. The view is added by hand below, so bind always receives the
        // layout root and not the parent. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_fragment_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
