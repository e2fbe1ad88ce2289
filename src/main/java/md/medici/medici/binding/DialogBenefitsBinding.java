/*
 * Binds the benefits dialog layout, whose root is a CardView, to two typed fields: a text view and
 * a MediciRecyclerView. inflate creates the tree and passes its root to bind. bind checks
 * code_name_text_view and then recycler_view, and throws a NullPointerException naming the first
 * one that is absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class DialogBenefitsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView codeNameTextView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private DialogBenefitsBinding(@NonNull CardView rootView, @NonNull TextView codeNameTextView,
      @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.codeNameTextView = codeNameTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the card is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attaching is
    // asked for, it is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenefitsBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id pointing at the view that was not found.
    missingId: {
      id = R.id.code_name_text_view;
      TextView codeNameTextView = rootView.findViewById(id);
      if (codeNameTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new DialogBenefitsBinding((CardView) rootView, codeNameTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
