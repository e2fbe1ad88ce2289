/*
 * Gives typed access to the fragment_sent_invites layout: its FrameLayout root, an empty-state
 * LinearLayout and a MediciRecyclerView. inflate inflates the layout and forwards to bind, which
 * resolves empty_state_view and then recycler_view and throws naming whichever is missing first.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * View binding for the {@code fragment_sent_invites} layout.
 */
public final class SentInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private SentInvitesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyStateView,
      @NonNull MediciRecyclerView recyclerView) {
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
  public static SentInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; adding to parent
    // happens separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sent_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentInvitesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_view;
      LinearLayout emptyStateView = rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The typed assignment casts, so a view of another class at recycler_view fails with
      // ClassCastException.
      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new SentInvitesBinding((FrameLayout) rootView, emptyStateView, recyclerView);
    }
    // Reached only through a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
