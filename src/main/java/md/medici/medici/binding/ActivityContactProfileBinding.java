package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_contact_profile. It is built only when every looked-up view exists and the
 * root is a LinearLayout. Some of the views that must be found are not kept as fields.
 */
public final class ActivityContactProfileBinding implements ViewBinding {
  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameProgressBinding progressBarContainer;

  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final TextView specialtyTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityContactProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView bottomCard,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView,
      @NonNull FrameProgressBinding progressBarContainer,
      @NonNull MediciRecyclerView recyclerView, @NonNull TextView specialtyTextView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.imageView = imageView;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.specialtyTextView = specialtyTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ActivityContactProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes therefore get no
    // parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @param parent An optional parent to be used for the inflated view that helps generate the
   *     correct layout params.
   * @param attachToParent If true, parent must be non-null and the inflated views will be attached
   *     to the parent.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ActivityContactProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.activity_contact_profile, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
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
  public static ActivityContactProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the exception names the first view
    // not found.
    int id;
    // Any null lookup breaks out of this block. The throw after it is reached only that way.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.bottom_card;
      CardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.progress_bar_container;
      // Found as a plain View and passed to FrameProgressBinding.bind only after the null check.
      View _progressBarContainer = rootView.findViewById(id);
      if (_progressBarContainer == null) {
        break missingId;
      }
      FrameProgressBinding progressBarContainer = FrameProgressBinding.bind(_progressBarContainer);
      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.specialty_text_view;
      TextView specialtyTextView = rootView.findViewById(id);
      if (specialtyTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A wrong root type therefore shows up as
      // ClassCastException only once every ID has been found.
      return new ActivityContactProfileBinding((LinearLayout) rootView, appBar, bottomCard,
          coordinatorLayout, imageView, progressBarContainer, recyclerView, specialtyTextView,
          toolbar, toolbarLayout, topContainer);
    }
    // The resulting message is "Missing required view with ID: " followed by a name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final LinearLayout rootView;
}
