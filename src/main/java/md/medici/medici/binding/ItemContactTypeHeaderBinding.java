/*
 * Binds the contact type header item: a LinearLayout root with an info icon and a text view.
 * inflate always inflates unattached and may then add the root to the parent. It then calls bind,
 * which looks up info_icon and then text_view. bind throws a NullPointerException naming whichever
 * of the two is missing first.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemContactTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView textView;

  private ItemContactTypeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoIcon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; getting back the root rather than the
    // parent depends on the false flag.
    View root = inflater.inflate(R.layout.item_contact_type_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTypeHeaderBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in order, so if both views are missing the error names info_icon.
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The fields are assigned once here, and the binding keeps no other state.
      return new ItemContactTypeHeaderBinding((LinearLayout) rootView, infoIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
