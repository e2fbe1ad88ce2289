/*
 * Binds a settings-style item whose RelativeLayout root holds one Switch, found by the ID
 * item_switch and exposed as itemSwitch. inflate inflates the item unattached, optionally attaches
 * it, and delegates to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemFingerprintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch itemSwitch;

  private ItemFingerprintBinding(@NonNull RelativeLayout rootView, @NonNull Switch itemSwitch) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches, so the RelativeLayout root reaches bind; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFingerprintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_switch;
      // The only required child; if it is missing, the exception names item_switch.
      Switch itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      // The cast requires the item's root to be a RelativeLayout.
      return new ItemFingerprintBinding((RelativeLayout) rootView, itemSwitch);
    }
    // Looks up the resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
