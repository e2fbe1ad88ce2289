package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for card_profile_double, which holds two button and progress bar pairs under a
 * ConstraintLayout root.
 */
public final class CardProfileDoubleBinding implements ViewBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ProgressBar secondProgressBar;

  private CardProfileDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardProfileDouble, @NonNull MaterialButton firstButton,
      @NonNull ProgressBar firstProgressBar, @NonNull MaterialButton secondButton,
      @NonNull ProgressBar secondProgressBar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstProgressBar = firstProgressBar;
    this.secondButton = secondButton;
    this.secondProgressBar = secondProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional view to be the parent of the generated hierarchy if <code>attachToParent
   *     </code>is true/code>.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view? If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   * @return The new view hierarchy.
   */
  @NonNull
  public static CardProfileDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card root, not the parent.
    final View root = inflater.inflate(R.layout.card_profile_double, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * required views are not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static CardProfileDoubleBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that the exception below can name the view that is
    // absent.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException first. The same object is passed as both rootView and
      // cardProfileDouble.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.first_button;
      MaterialButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.first_progress_bar;
      ProgressBar firstProgressBar = rootView.findViewById(id);
      if (firstProgressBar == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.second_progress_bar;
      ProgressBar secondProgressBar = rootView.findViewById(id);
      if (secondProgressBar == null) {
        break missingId;
      }

      return new CardProfileDoubleBinding((ConstraintLayout) rootView, root, firstButton,
          firstProgressBar, secondButton, secondProgressBar);
    }
    // Reached only by a break. getResourceName turns the integer ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final ConstraintLayout rootView;
}
