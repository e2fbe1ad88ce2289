/*
 * Wraps the prescription screen layout and looks up its child views by ID once, so callers reach
 * the toolbar, photo views and button panel through typed final fields. The inflate methods
 * inflate the layout unattached, may add it to a parent, and then pass the root to bind. bind
 * checks each required ID in a fixed order and either builds the wrapper or throws an exception
 * that names the first missing ID. The nested button panel is bound through ButtonPanelBinding.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ActivityPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ShapeableImageView removePhotoView;

  @NonNull
  public final ImageView selectedPhotoImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the app bar, root layout, photo card and top container so that bind can insist they
   * exist, but keeps only the views assigned below as fields.
   */
  private ActivityPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull RelativeLayout rootLayout, @NonNull CardView imageCardView,
      @NonNull CardView photoCardView, @NonNull RelativeLayout photoLayout,
      @NonNull ShapeableImageView removePhotoView, @NonNull ImageView selectedPhotoImageView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.imageCardView = imageCardView;
    this.photoLayout = photoLayout;
    this.removePhotoView = removePhotoView;
    this.selectedPhotoImageView = selectedPhotoImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent and is not
    // added anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params.
    // Attaching is done separately below, which means bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_prescription, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view that was absent. Because lookups run in this order, the first missing view is the one
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The panel's own child views are resolved by ButtonPanelBinding.bind before the remaining
      // lookups run.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      // The root view is itself the root layout, so no lookup is needed. The layout's root must be
      // a RelativeLayout or this cast fails.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.image_card_view;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.photo_card_view;
      CardView photoCardView = rootView.findViewById(id);
      if (photoCardView == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      RelativeLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.remove_photo_view;
      ShapeableImageView removePhotoView = rootView.findViewById(id);
      if (removePhotoView == null) {
        break missingId;
      }

      id = R.id.selected_photo_image_view;
      ImageView selectedPhotoImageView = rootView.findViewById(id);
      if (selectedPhotoImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityPrescriptionBinding((RelativeLayout) rootView, appBarLayout,
          binding_buttonPanel, rootLayout, imageCardView, photoCardView, photoLayout, removePhotoView,
          selectedPhotoImageView, toolbar, topContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
