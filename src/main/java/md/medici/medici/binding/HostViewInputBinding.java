/*
 * Binds an existing RelativeLayout tree that holds a text input inside a TextInputLayout together
 * with a view called blocker. This class has no inflate method, so callers must create the layout
 * some other way and pass its root to bind. bind checks three ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class HostViewInputBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blocker;

  @NonNull
  public final TextInputEditText hostViewInput;

  private HostViewInputBinding(@NonNull RelativeLayout rootView, @NonNull View blocker,
                               @NonNull RelativeLayout rootLayout,
                               @NonNull TextInputEditText hostViewInput,
                               @NonNull TextInputLayout hostViewLayout) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.hostViewInput = hostViewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocker;
      View blocker = rootView.findViewById(id);
      if (blocker == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.host_view_input;
      TextInputEditText hostViewInput = rootView.findViewById(id);
      if (hostViewInput == null) {
        break missingId;
      }

      // host_view_layout must exist for bind to succeed, although the class exposes only the input
      // it wraps.
      id = R.id.host_view_layout;
      TextInputLayout hostViewLayout = rootView.findViewById(id);
      if (hostViewLayout == null) {
        break missingId;
      }

      return new HostViewInputBinding((RelativeLayout) rootView, blocker, rootLayout, hostViewInput,
          hostViewLayout);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
