/*
 * Binds the snackbar_common layout, a LinearLayout with an icon, a message text and an action
 * text. inflate builds it under an optional parent and passes the root to bind. bind finds the
 * three children by ID and throws, naming the first one missing.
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

public final class SnackbarCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView snackbarText;

  private SnackbarCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView iconView, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.iconView = iconView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent, if given, supplying only layout params.
    // Attaching happens below and only on request; passing attachToParent true with a null parent
    // fails on the addView call.
    View root = inflater.inflate(R.layout.snackbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCommonBinding bind(@NonNull View rootView) {
    int id;
    // action_text is checked first, then icon_view, then snackbar_text. The first null stops the
    // chain, and id keeps that ID for the message.
    missingId: {
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = rootView.findViewById(id);
      if (snackbarText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new SnackbarCommonBinding((LinearLayout) rootView, actionText, iconView, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
