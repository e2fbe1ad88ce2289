/*
 * Binds the doctors search result fragment layout. Either inflate overload builds
 * fragment_doctors_search_result and passes its root to bind, which looks up the app bar, list
 * container, name and location texts, recycler view, toolbar card and the included toolbar
 * progress layout. The included toolbar_progress view is wrapped in a FrameProgressBinding before
 * the binding is built. The root must be a LinearLayout, and a missing id makes bind throw a
 * NullPointerException naming the first absent view.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class DoctorsSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final CardView toolbarCardView;

  @NonNull
  public final FrameProgressBinding toolbarProgress;

  private DoctorsSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout listContainer, @NonNull TextView locationText,
      @NonNull TextView nameText, @NonNull MediciRecyclerView recyclerView,
      @NonNull CardView toolbarCardView, @NonNull FrameProgressBinding toolbarProgress) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.locationTextView = locationText;
    this.nameTextView = nameText;
    this.recyclerView = recyclerView;
    this.toolbarCardView = toolbarCardView;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no addView call, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type. The manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_doctors_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorsSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a looked-up child, so it has no null check and sets no
      // id. A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(R.id.list_container);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationText = rootView.findViewById(R.id.location_text_view);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = rootView.findViewById(R.id.name_text_view);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_card_view;
      CardView toolbarCardView = rootView.findViewById(R.id.toolbar_card_view);
      if (toolbarCardView == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      // Looked up as a plain View and only then handed to FrameProgressBinding.bind, so the nested
      // binding never sees null and the stored field is that nested binding.
      View toolbarProgress = rootView.findViewById(R.id.toolbar_progress);
      if (toolbarProgress == null) {
        break missingId;
      }
      FrameProgressBinding binding_toolbarProgress = FrameProgressBinding.bind(toolbarProgress);

      return new DoctorsSearchResultBinding((LinearLayout) rootView, appBarLayout, rootLayout,
          listContainer, locationText, nameText, recyclerView, toolbarCardView,
          binding_toolbarProgress);
    }
    // id holds the last value set before the break. For example, with every view up to
    // recycler_view present but toolbar_card_view absent, it is R.id.toolbar_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
