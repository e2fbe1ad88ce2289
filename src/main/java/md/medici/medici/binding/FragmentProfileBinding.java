/*
 * Binds the fragment_profile layout, whose root is itself a MediciRecyclerView and the only view
 * exposed. bind does no id lookups: it casts the root and stores it twice, once as the root and
 * once as recyclerView.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final MediciRecyclerView rootView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private FragmentProfileBinding(@NonNull MediciRecyclerView rootView, @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MediciRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only missing-view case is a null root, reported under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MediciRecyclerView; any other root type fails this cast with
    // ClassCastException.
    MediciRecyclerView recyclerView = (MediciRecyclerView) rootView;

    return new FragmentProfileBinding((MediciRecyclerView) rootView, recyclerView);
  }
}
