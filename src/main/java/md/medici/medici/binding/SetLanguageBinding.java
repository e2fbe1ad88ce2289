/*
 * Binds the set-language fragment layout. An inflate overload builds fragment_set_language and
 * passes its root to bind, which finds the included button_panel and the recycler view. The button
 * panel is wrapped in a ButtonPanelBinding, and the root must be a LinearLayout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class SetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private SetLanguageBinding(@NonNull LinearLayout rootView, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull MediciRecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so no addView runs and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // button_panel is checked before recycler_view, so when both are missing the exception names
      // button_panel.
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(R.id.button_panel);
      if (buttonPanel == null) {
        break missingId;
      }
      // Reached only after the null check, so ButtonPanelBinding.bind always receives a non-null
      // view.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new SetLanguageBinding((LinearLayout) rootView, binding_buttonPanel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
