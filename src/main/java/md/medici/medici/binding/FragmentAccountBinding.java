/*
 * Inflates fragment_account, whose root is a MediciRecyclerView, and returns a binding that
 * exposes that one view both through getRoot and as recyclerView. bind does no ID lookups because
 * the list is the whole layout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import java.util.Objects;

import md.medici.medici.utils.MediciRecyclerView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final MediciRecyclerView rootView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private FragmentAccountBinding(@NonNull MediciRecyclerView rootView,
      @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MediciRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the inflated list rather than
    // the parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at the cast.
    Objects.requireNonNull (rootView, "rootView");
    return new FragmentAccountBinding((MediciRecyclerView) rootView, (MediciRecyclerView) rootView);
  }
}
