/*
 * Binds fragment_home, a CoordinatorLayout root with a collapsing app bar, a toolbar, a state
 * selector row with a text and a chevron, a swipe-to-refresh container and two MediciRecyclerView
 * lists, one horizontal and one vertical. bind walks eleven IDs in a fixed order and throws on the
 * first one missing. The header image, the content background and the collapsing toolbar layout
 * must be present for bind to succeed, but they are reachable only by looking them up again from
 * getRoot(). The parent-aware factory is named inflateWithParent, and inflate delegates to it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Exposed so callers can use AppBarLayout's own API, such as setExpanded or offset-change
     * listeners.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MediciRecyclerView horizontalRecyclerView;

    @NonNull
    public final ImageView stateChevron;

    /**
     * Found by its own ID from the root, separately from stateTextView and stateChevron.
     */
    @NonNull
    public final LinearLayout stateSelector;

    @NonNull
    public final TextView stateTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MediciRecyclerView verticalRecyclerView;

    private HomeBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull View contentBackground,
        @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull ImageView headerImageView,
        @NonNull MediciRecyclerView horizontalRecyclerView,
        @NonNull ImageView stateChevron,
        @NonNull LinearLayout stateSelector,
        @NonNull TextView stateTextView,
        @NonNull SwipeRefreshLayout swipeRefresh,
        @NonNull Toolbar toolbar,
        @NonNull CollapsingToolbarLayout toolbarLayout,
        @NonNull MediciRecyclerView verticalRecyclerView
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.stateChevron = stateChevron;
        this.stateSelector = stateSelector;
        this.stateTextView = stateTextView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.verticalRecyclerView = verticalRecyclerView;
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        // id follows each lookup so the exception reports the first missing view; for example, if
        // state_chevron is missing, app_bar_layout through horizontal_recycler_view have passed
        // and id is R.id.state_chevron.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.content_background;
            View contentBackground = view.findViewById(R.id.content_background);
            if (contentBackground != null) {
                // The root cast happens only after app_bar_layout and content_background are
                // found, so a tree missing either of those reports the missing ID even if its root
                // is not a CoordinatorLayout.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = R.id.header_image_view;
                ImageView imageView = (ImageView) view.findViewById(R.id.header_image_view);
                if (imageView != null) {
                    id = R.id.horizontal_recycler_view;
                    // MediciRecyclerView comes from this app's utils package; the cast needs the
                    // XML element under this ID to be that class or a subclass.
                    MediciRecyclerView mediciRecyclerView = (MediciRecyclerView) view.findViewById(R.id.horizontal_recycler_view);
                    if (mediciRecyclerView != null) {
                        id = R.id.state_chevron;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.state_chevron);
                        if (imageView2 != null) {
                            id = R.id.state_selector;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.state_selector);
                            if (linearLayout != null) {
                                id = R.id.state_text_view;
                                TextView textView = (TextView) view.findViewById(R.id.state_text_view);
                                if (textView != null) {
                                    id = R.id.swipe_refresh;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.toolbar_layout;
                                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.toolbar_layout);
                                            if (collapsingToolbarLayout != null) {
                                                id = R.id.vertical_recycler_view;
                                                MediciRecyclerView mediciRecyclerView2 = (MediciRecyclerView) view.findViewById(R.id.vertical_recycler_view);
                                                if (mediciRecyclerView2 != null) {
                                                    // The root CoordinatorLayout is passed twice, once
                                                    // as rootView and once as the coordinatorLayout
                                                    // argument.
                                                    return new HomeBinding(coordinatorLayout, appBarLayout, contentBackground, coordinatorLayout, imageView, mediciRecyclerView, imageView2, linearLayout, textView, swipeRefreshLayout, toolbar, collapsingToolbarLayout, mediciRecyclerView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Message carries the resource name of whichever ID id held when its lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and returns the binding of a detached tree.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static HomeBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets it supply layout parameters. Attaching is
        // done by hand because inflate with attachToRoot true would return the parent instead of
        // the layout root that bind needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
