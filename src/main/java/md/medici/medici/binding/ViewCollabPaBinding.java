/*
 * Binds a layout with a ConstraintLayout root and exposes its text_view TextView. bind first
 * requires a view with id delimiter2 to exist and then checks text_view. A layout lacking either
 * one fails with a NullPointerException that names the id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ViewCollabPaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind after both lookups succeeded, so delimiter2 and textView are never null
   * here.
   */
  private ViewCollabPaBinding(@NonNull ConstraintLayout rootView, @NonNull View delimiter2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollabPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_collab_pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollabPaBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout missing both ids reports delimiter2.
      id = R.id.delimiter2;
      View delimiter2 = rootView.findViewById(id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root throws ClassCastException
      // instead of the missing-view error.
      return new ViewCollabPaBinding((ConstraintLayout) rootView, delimiter2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
