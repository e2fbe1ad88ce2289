/*
 * Binds the payment info activity layout, a CoordinatorLayout root, exposing its toolbar and a
 * nested binding for the progress bar container. inflate creates the tree and passes it to bind,
 * which checks app_bar_layout, fragment_container, progress_bar_container, toolbar,
 * toolbar_container and top_container in that order. The first id with no view stops bind with a
 * NullPointerException naming it. The progress container sub-tree is handed to
 * FrameProgressBinding.bind once it is found.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

public final class PaymentInfoBinding implements ViewBinding {
    /**
     * Root of the activity layout as a CoordinatorLayout; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Nested binding over the progress_bar_container sub-tree.
     */
    @NonNull
    public final FrameProgressBinding progressBarContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * bind supplies every argument non-null, and it passes the root twice, as rootView and as
     * root.
     */
    private PaymentInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout root,
            @NonNull FrameLayout fragmentContainer,
            @NonNull FrameProgressBinding progressBarContainer, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarContainer, @NonNull FrameLayout topContainer) {
        this.rootView = rootView;
        this.progressBarContainer = progressBarContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root; when attachToParent is true,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_payment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentInfoBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Cast after the app_bar_layout check: a root that is not a CoordinatorLayout throws
            // ClassCastException before the later ids are checked.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            View progressBarContainer = rootView.findViewById(id);
            if (progressBarContainer == null) {
                break missingId;
            }
            // The progress container goes on to FrameProgressBinding's own bind, which always
            // receives a non-null view here.
            FrameProgressBinding progressBarContainer1 = FrameProgressBinding.bind(progressBarContainer);

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // top_container is checked last, so it is named only when every earlier view was
            // found.
            id = R.id.top_container;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            return new PaymentInfoBinding((CoordinatorLayout) rootView, appBarLayout, root,
                    fragmentContainer, progressBarContainer1, toolbar, toolbarContainer,
                    topContainer);
        }
        // For example, with toolbar and top_container both absent, id still holds toolbar when
        // bind breaks out, so the message names toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
