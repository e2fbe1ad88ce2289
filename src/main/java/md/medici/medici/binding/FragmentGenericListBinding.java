/*
 * Wraps a generic list screen whose root FrameLayout holds a MediciRecyclerView. The inflate
 * overloads end in bind, which casts the root and looks up only the recycler by id. If the
 * recycler is absent, bind throws a NullPointerException carrying its resource name.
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

public final class FragmentGenericListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The same object as the root: bind passes the cast root for both, so listContainer and getRoot
   * return one FrameLayout.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private FragmentGenericListBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull MediciRecyclerView recyclerView) {
    this.root = root;
    this.listContainer = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGenericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type raises ClassCastException before the
      // recycler is searched for.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGenericListBinding((FrameLayout) rootView, root, recyclerView);
    }
    // With a single lookup, id can only hold R.id.recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
