package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_toolbar_tab_layout, whose root is itself the TabLayout. No child views are
 * looked up.
 */
public final class ItemToolbarTabLayoutBinding implements ViewBinding {
  private ItemToolbarTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ItemToolbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional view to be the parent of the generated hierarchy if <code>attachToParent
   *     </code>is true/code>.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view? If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ItemToolbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the TabLayout root, not the parent, is returned.
    final View root = inflater.inflate(R.layout.item_toolbar_tab_layout, parent, false);
    // A null parent with this set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * a required view is not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static ItemToolbarTabLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a TabLayout.
    TabLayout root = (TabLayout) rootView;

    // The same view fills both constructor parameters. Only the first is stored.
    return new ItemToolbarTabLayoutBinding(root, root);
  }

  private final TabLayout rootView;
}
