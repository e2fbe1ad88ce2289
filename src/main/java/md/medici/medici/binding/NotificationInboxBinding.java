/*
 * Binds the fragment_notification_inbox layout: a SwipeRefreshLayout, a MediciRecyclerView list,
 * and an empty-state LinearLayout under a ConstraintLayout root. Either inflate method creates the
 * layout and passes it to bind. bind looks up the three ids in order and builds the binding only
 * when all are present; otherwise it throws naming the first id it could not find.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * Every field is final and non-null, so the three views stay fixed for the life of the binding.
 */
public final class NotificationInboxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required by bind as a separate view from recyclerView, so callers can show one or the other.
     */
    @NonNull
    public final LinearLayout emptyStateView;

    @NonNull
    public final MediciRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private NotificationInboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout emptyStateView, @NonNull MediciRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationInboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller is responsible for
        // placing getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater uses parent only for layout params. addView below attaches the
        // view only on request and fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_notification_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationInboxBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        // id always holds the last id tried, so a break reports exactly the view that was not
        // found.
        missingId: {
            id = R.id.empty_state_view;
            LinearLayout emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            // findViewById returns the declared type, so a view under swipe_refresh that is not a
            // SwipeRefreshLayout raises ClassCastException here.
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast happens only after all three lookups
            // succeed.
            return new NotificationInboxBinding((ConstraintLayout) rootView, emptyStateView,
                    recyclerView, swipeRefresh);
        }
        // For example, if recycler_view is missing, empty_state_view has already been found and
        // the message names recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
