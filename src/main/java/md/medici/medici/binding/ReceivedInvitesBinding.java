/*
 * Binds the received invites screen: a FrameLayout root holding a description TextView, an
 * empty-state LinearLayout and a MediciRecyclerView. The one-argument inflate calls the
 * three-argument form with no parent; that form inflates the layout and passes the root to bind.
 * bind resolves the three children in a fixed order and throws on the first one absent, naming it
 * by resource name.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class ReceivedInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private ReceivedInvitesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout emptyStateView,
      @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_received_invites, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedInvitesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order description_text_view, empty_state_view, recycler_view, which
      // sets which id is reported when several are absent.
      id = R.id.description_text_view;
      TextView descriptionTextView = (TextView) rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = (LinearLayout) rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler view must be a MediciRecyclerView; a plain view at this id throws
      // ClassCastException rather than the missing-view error.
      MediciRecyclerView recyclerView = (MediciRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ReceivedInvitesBinding((FrameLayout) rootView, descriptionTextView, emptyStateView,
          recyclerView);
    }
    // id equals the identifier that broke out, for example R.id.empty_state_view if only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
