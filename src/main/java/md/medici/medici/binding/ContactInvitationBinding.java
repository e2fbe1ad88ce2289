/*
 * Binds the views of the item_contact_invitation layout. Its root is a ConstraintLayout holding an
 * avatar image, name and description texts, accept and reject buttons, and a ProgressBar from the
 * project's own views package. inflate creates the view tree and passes its root to bind. bind
 * resolves the six children by ID in a fixed order, then either builds the binding or throws,
 * naming the first missing ID. The fields are public and final, so callers read the views straight
 * from the binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ContactInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rejectButton;

  private ContactInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull ShapeableImageView avatar,
      @NonNull TextView descriptionTextView, @NonNull TextView nameTextView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.descriptionTextView = descriptionTextView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches. A non-null parent only supplies layout params here, and the
    // view is added to it below only if attachToParent is true; in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_contact_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById. When a lookup fails, break exits the block with id
    // still holding that ID, and the lookups after it are skipped.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This ProgressBar is md.medici.medici.views.ProgressBar, not the platform widget. The
      // generic findViewById result is cast to it, so a view of another class under this ID throws
      // ClassCastException.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reject_button;
      MaterialButton rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      // In this class the root cast comes last, so a missing child is reported before a wrong root
      // type is.
      return new ContactInvitationBinding((ConstraintLayout) rootView, acceptButton, avatar,
          descriptionTextView, nameTextView, progressBar, rejectButton);
    }
    // The message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
