/*
 * Binds a ConstraintLayout profile-section item that has a header, a price label and a progress
 * bar. inflate creates the item under a parent and passes the root to bind. bind looks up
 * header_text, price_text and progress_bar in order, and throws a NullPointerException naming the
 * first one absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import md.medici.medici.views.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSectionSimpleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as md.medici.medici.views.ProgressBar, not android.widget.ProgressBar, so the view with
   * id progress_bar must be of that class.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ItemProfileSectionSimpleBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView headerText, @NonNull TextView priceText,
                                          @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.priceText = priceText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSectionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_profile_section_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSectionSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment casts the found view to the app's ProgressBar class; a view of another
      // class here throws ClassCastException rather than the missing-id error.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemProfileSectionSimpleBinding((ConstraintLayout) rootView, headerText, priceText,
          progressBar);
    }
    // id holds the first lookup that returned null, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
