/*
 * Binds the activity_translate_tutorial screen, a ConstraintLayout holding a MediciViewPager, a
 * page text, three image views and a done MaterialButton. Both inflate overloads end in bind. bind
 * resolves the six children in a fixed order and throws naming the first missing ID; otherwise it
 * casts the root and builds the binding. The binding keeps no listeners or state of its own and
 * only exposes the views.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.MediciViewPager;

public final class TranslateTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final MediciViewPager viewPager;

  private TranslateTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton,
      @NonNull MaterialButton doneButton, @NonNull ImageView nextButton,
      @NonNull TextView pageText, @NonNull MediciViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.nextButton = nextButton;
    this.pageText = pageText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_translate_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The order is back_button, close_button, done_button, next_button, page, view_pager. For
    // example, if done_button is missing, the two before it were found, the three after it are
    // skipped, and the message names done_button.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The field is named pageText but the layout ID is page, so code that searches by ID must
      // use page.
      id = R.id.page;
      TextView pageText = rootView.findViewById(id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MediciViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a missing child is reported
      // before a wrong root type.
      return new TranslateTutorialBinding((ConstraintLayout) rootView, backButton, closeButton,
          doneButton, nextButton, pageText, viewPager);
    }
    // Reached only via break; the exception message ends with the full resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
