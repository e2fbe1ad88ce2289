/*
 * Wraps a one-view layout whose root is a TextView, with nothing to look up. bind checks the root
 * for null and then casts it, so the layout's top element must be a TextView or a
 * ClassCastException follows.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemTranslationFooterBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemTranslationFooterBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTranslationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_translation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a binding from holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTranslationFooterBinding((TextView) rootView);
  }
}
