/*
 * Binds the consult history screen layout, whose FrameLayout root holds an empty-state
 * LinearLayout and a MediciRecyclerView. The one-argument inflate calls the three-argument form
 * with no parent, which inflates and then calls bind; bind requires both children and reports the
 * first missing one by resource name.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class ConsultHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private ConsultHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyStateView, @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consult_history, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // empty_state_view is checked before recycler_view, so when both are absent the message names
    // empty_state_view.
    missingId: {
      id = R.id.empty_state_view;
      LinearLayout emptyStateView = (LinearLayout) rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = (MediciRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after both
      // children were found.
      return new ConsultHistoryBinding((FrameLayout) rootView, emptyStateView, recyclerView);
    }
    // Reached only through a break, with id holding the identifier that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
