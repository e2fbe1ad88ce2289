/*
 * Binds a translation language list item: a RelativeLayout root with a MaterialCheckBox and a text
 * view. inflate inflates the layout unattached and calls bind. bind finds checkbox and then
 * text_view, throwing a NullPointerException that names the first one absent. Otherwise the three
 * views are kept in final fields.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.medici.R;

public final class ItemTranslationLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialCheckBox, so callers get checked-state methods directly without casting.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView textView;

  private ItemTranslationLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the item root, which bind needs; passing parent
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.item_translation_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationLanguageBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    // Each break exits here with id naming the view that was not found.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException instead of
      // the missing-view error.
      return new ItemTranslationLanguageBinding((RelativeLayout) rootView, checkbox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
