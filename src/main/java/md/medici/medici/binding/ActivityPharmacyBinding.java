/*
 * Wraps the pharmacy screen's layout so callers reach its back button, list, search field and zip
 * field through typed fields instead of repeated id lookups. Callers either inflate the layout,
 * which hands its root to bind, or pass an existing view tree to bind directly. bind looks up each
 * required view in a fixed order and builds the instance only when every lookup succeeds. If any
 * view is absent, bind throws a NullPointerException naming the first missing id, so a mismatched
 * layout fails when it is bound rather than on first use.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPharmacyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final EditText zipText;

  private ActivityPharmacyBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageButton backButton,
                                  @NonNull MediciRecyclerView recyclerView,
                                  @NonNull EditText searchText,
                                  @NonNull FrameLayout topContainer,
                                  @NonNull EditText zipText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent; the parent still supplies layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. For example, a layout without recycler_view leaves id = R.id.recycler_view, and the
    // message below names that resource.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // top_container must exist for bind to succeed, even though no field of this class holds it.
      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.zip_text;
      EditText zipText = rootView.findViewById(id);
      if (zipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPharmacyBinding((LinearLayout) rootView, backButton, recyclerView,
          searchText, topContainer, zipText);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
