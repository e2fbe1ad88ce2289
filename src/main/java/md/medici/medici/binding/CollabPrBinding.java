/*
 * Exposes the two MaterialButtons of the view_collab_pr layout as typed fields on a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind resolves
 * colleagues_only_button, delimiter2 and public_button in that order and throws with the name of
 * the first missing id. The delimiter must exist for the bind to succeed.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

public final class CollabPrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton collaboratorsOnlyButton;

  @NonNull
  public final MaterialButton publicButton;

  private CollabPrBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton collaboratorsOnlyButton, @NonNull View delimiter2,
      @NonNull MaterialButton publicButton) {
    this.root = root;
    this.collaboratorsOnlyButton = collaboratorsOnlyButton;
    this.publicButton = publicButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollabPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached on the next line when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_collab_pr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollabPrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The collaboratorsOnlyButton field is filled from the colleagues_only_button id, so
      // searching the layout for the field name will not find this view.
      id = R.id.colleagues_only_button;
      MaterialButton collaboratorsOnlyButton = rootView.findViewById(id);
      if (collaboratorsOnlyButton == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      // Only its presence is checked. Because it is typed as a plain View, a view of any type with
      // this id satisfies the check.
      View delimiter2 = rootView.findViewById(id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.public_button;
      MaterialButton publicButton = rootView.findViewById(id);
      if (publicButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CollabPrBinding((ConstraintLayout) rootView, collaboratorsOnlyButton, delimiter2, publicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
