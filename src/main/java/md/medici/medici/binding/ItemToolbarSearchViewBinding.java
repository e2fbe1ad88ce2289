/*
 * Binds a toolbar search layout whose whole content is one AppCompat SearchView. With no children
 * to look up, bind rejects null, casts the root and stores it as both root and searchView. A
 * one-argument inflate passes a null parent and no attaching.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView root;

  /**
   * The searchView field is the same SearchView object that getRoot returns.
   */
  @NonNull
  public final SearchView searchView;

  private ItemToolbarSearchViewBinding(@NonNull SearchView root, @NonNull SearchView searchView) {
    this.root = root;
    this.searchView = searchView;
  }

  @NonNull
  @Override
  public SearchView getRoot() {
    return root;
  }

  @NonNull
  public static ItemToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false is allowed; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toolbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarSearchViewBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so the check stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This must be the AppCompat SearchView; the framework SearchView or any other type throws
    // ClassCastException.
    SearchView view = (SearchView) rootView;

    return new ItemToolbarSearchViewBinding(view, view);
  }
}
