/*
 * Looks up the children of the activity_main layout once and holds them as typed, final
 * references, so callers need no further findViewById calls. Callers either pass an existing tree
 * to bind, or call inflate or inflateAttached, which inflate the layout and then hand the root to
 * bind. bind checks seven IDs in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it. Along the way it builds a nested FrameProgressBinding from
 * the progress_bar_container view.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.medici.R;

import md.medici.medici.views.NonScrollableViewPager;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final NonScrollableViewPager mainViewPager;

    @NonNull
    public final BottomNavigationView navigation;

    /**
     * Built by FrameProgressBinding.bind from the progress_bar_container view, not held as a plain
     * view.
     */
    @NonNull
    public final FrameProgressBinding progressBarContainer;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * The AppBarLayout and top container arrive here but no field keeps them, so their lookups in
     * bind only require those views to exist.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout contentContainer, @NonNull NonScrollableViewPager mainViewPager,
            @NonNull BottomNavigationView navigation,
            @NonNull FrameProgressBinding progressBarContainer, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarContainer, @NonNull FrameLayout topContainer) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.mainViewPager = mainViewPager;
        this.navigation = navigation;
        this.progressBarContainer = progressBarContainer;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its resource ID in id, so when a check fails and control falls
        // out of this labelled block, id names the view that was missing.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout != null) {
                // The root itself doubles as contentContainer, so contentContainer and getRoot()
                // give the same object. A root that is not a LinearLayout throws
                // ClassCastException here, after app_bar_layout has already been found.
                LinearLayout contentContainer = (LinearLayout) rootView;

                id = R.id.main_view_pager;
                NonScrollableViewPager mainViewPager = rootView.findViewById(id);
                if (mainViewPager != null) {
                    id = R.id.navigation;
                    BottomNavigationView navigation = rootView.findViewById(id);
                    if (navigation != null) {
                        id = R.id.progress_bar_container;
                        View progressBarContainer = rootView.findViewById(id);
                        if (progressBarContainer != null) {
                            FrameProgressBinding binding_progressBarContainer = FrameProgressBinding.bind(progressBarContainer);
                            id = R.id.toolbar;
                            Toolbar toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                id = R.id.toolbar_container;
                                FrameLayout toolbarContainer = rootView.findViewById(id);
                                if (toolbarContainer != null) {
                                    id = R.id.top_container;
                                    FrameLayout topContainer = rootView.findViewById(id);
                                    if (topContainer != null) {
                                        return new ActivityMainBinding((LinearLayout) rootView, appBarLayout, contentContainer, mainViewPager, navigation, binding_progressBarContainer, toolbar, toolbarContainer, topContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if app_bar_layout, main_view_pager and navigation resolve but
        // progress_bar_container does not, id still holds R.id.progress_bar_container and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the view is inflated with no parent to derive layout
        // parameters from and stays detached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches by itself. root is given only so its layout parameters apply,
        // and attaching is done afterwards with addView. With attachToRoot true, root must not be
        // null or addView throws.
        View rootView = inflater.inflate(R.layout.activity_main, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
