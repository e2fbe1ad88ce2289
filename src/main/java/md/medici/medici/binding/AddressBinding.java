/*
 * Gives typed access to the views of the activity_address layout. The inflate overloads inflate
 * the layout and pass its root to bind, which resolves each required view ID in order and either
 * builds the binding or throws naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * View binding for the {@code activity_address} layout.
 */
public final class AddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  private AddressBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull MediciRecyclerView recyclerView, @NonNull EditText searchText,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it; attaching is left to the flag below, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that failed, so one
    // error path serves every check.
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

      // top_container must be present or binding fails, though no field keeps it.
      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; another root type fails at this cast with
      // ClassCastException instead of the missing-view exception.
      return new AddressBinding((LinearLayout) rootView, backButton, recyclerView, searchText,
          topContainer);
    }
    // getResourceName yields the full package:type/entry name for the message, e.g. one ending in
    // id/search_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
