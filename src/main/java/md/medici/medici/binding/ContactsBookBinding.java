/*
 * Binds the fragment_contacts_book layout, a LinearLayout holding an included button panel and a
 * MediciRecyclerView. The one-argument inflate delegates with no parent. The three-argument form
 * inflates and attaches only on request. Both end in bind, which resolves the two children or
 * throws for the first one missing.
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

public final class ContactsBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final MediciRecyclerView recyclerView;

  private ContactsBookBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull MediciRecyclerView recyclerView) {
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
  public static ContactsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The panel is an included layout, so its view is wrapped by ButtonPanelBinding.bind instead
      // of being kept as a View.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups. A missing child is therefore reported
      // before a wrong root type.
      return new ContactsBookBinding((LinearLayout) rootView, binding_buttonPanel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
