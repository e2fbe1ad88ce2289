/*
 * Inflates fragment_inbox and binds a FrameLayout root holding an empty-view container, a
 * MediciRecyclerView and a SwipeRefreshLayout. bind checks these three children in that order,
 * exposes them as public fields, and throws a NullPointerException naming the first one missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * Binding for the {@code fragment_inbox} layout.
 */
public final class InboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout emptyViewContainer;

    @NonNull
    public final MediciRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * rootLayout is the same FrameLayout as root and is not kept separately.
     */
    private InboxBinding(@NonNull FrameLayout root, @NonNull FrameLayout emptyViewContainer,
            @NonNull FrameLayout rootLayout, @NonNull MediciRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyViewContainer = emptyViewContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching; the caller places getRoot() itself.
     */
    @NonNull
    public static InboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view_container;
            FrameLayout emptyViewContainer = rootView.findViewById(id);
            if (emptyViewContainer == null) {
                break missingId;
            }

            // The root is cast after the first lookup. A root that is not a FrameLayout throws
            // ClassCastException even if recycler_view or swipe_refresh is also missing.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new InboxBinding((FrameLayout) rootView, emptyViewContainer, rootLayout, recyclerView,
                    swipeRefresh);
        }
        // id holds the last id tried. For example, with empty_view_container and recycler_view
        // present but swipe_refresh absent, the message names swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
