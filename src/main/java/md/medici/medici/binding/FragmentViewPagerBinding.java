/*
 * Wraps a layout whose root is itself a MediciViewPager and exposes it as viewPager. There is no
 * child lookup: bind only checks the root for null and casts it, so the layout's top view must be
 * that pager type.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.views.MediciViewPager;

public final class FragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final MediciViewPager root;

  /**
   * Same object as the root; bind passes the cast view to both constructor parameters.
   */
  @NonNull
  public final MediciViewPager viewPager;

  private FragmentViewPagerBinding(@NonNull MediciViewPager root, @NonNull MediciViewPager pager) {
    this.root = root;
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public MediciViewPager getRoot() {
    return root;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MediciViewPager pager = (MediciViewPager) rootView;

    return new FragmentViewPagerBinding((MediciViewPager) rootView, pager);
  }
}
