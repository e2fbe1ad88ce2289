/*
 * Wraps the pet-profiles fragment layout, whose FrameLayout root contains a single
 * MediciRecyclerView that bind looks up by ID and exposes as a field. Both inflate variants
 * delegate to bind after inflating.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class FragmentPetProfilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private FragmentPetProfilesBinding(@NonNull FrameLayout rootView,
      @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent for layout params nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the FrameLayout root itself, and attaches afterwards
    // only when asked; a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_pet_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The only required child; if it is absent, the break leads to the exception naming
      // recycler_view.
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPetProfilesBinding((FrameLayout) rootView, recyclerView);
    }
    // Converts the stored ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
