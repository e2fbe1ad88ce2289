/*
 * Inflates activity_generic_search and binds a LinearLayout root holding an app bar, a toolbar, a
 * search view, a list container with a MediciRecyclerView, and a progress-bar view. bind looks up
 * seven views by id in a fixed order, binds the progress_bar_container view through
 * FrameBinding.bind, and throws a NullPointerException naming the first id it cannot find. Only
 * listContainer, recyclerView, searchView and toolbar are exposed as fields; the rest are
 * reachable only through getRoot().
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * Binding for the {@code activity_generic_search} layout.
 */
public final class GenericSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final MediciRecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives every view bind found, plus rootLayout, which is the same LinearLayout as root.
     */
    private GenericSearchBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout rootLayout, @NonNull FrameLayout listContainer,
            @NonNull FrameBinding progressBarBinding, @NonNull MediciRecyclerView recyclerView,
            @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer) {
        this.root = root;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the layout's own root layout params are
     * not applied and the caller places getRoot() itself.
     */
    @NonNull
    public static GenericSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.activity_generic_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GenericSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a LinearLayout throws
            // ClassCastException rather than a missing-id NullPointerException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.list_container;
            FrameLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            View progressBarView = rootView.findViewById(id);
            if (progressBarView == null) {
                break missingId;
            }
            // The view found under progress_bar_container is bound with FrameBinding. Whatever
            // FrameBinding.bind throws propagates directly rather than through the missing-id
            // message below.
            FrameBinding progressBarBinding = FrameBinding.bind(progressBarView);

            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            return new GenericSearchBinding((LinearLayout) rootView, appBarLayout, rootLayout, listContainer,
                    progressBarBinding, recyclerView, searchView, toolbar, topContainer);
        }
        // id holds the last id tried. For example, if every view up to search_view is found but
        // toolbar is not, the message names toolbar and top_container is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
