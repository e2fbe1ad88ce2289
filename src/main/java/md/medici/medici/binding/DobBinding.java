/*
 * Gives typed access to the fragment_dob layout, including two nested bindings for included
 * layouts. bind resolves each ID in order, wraps the button_panel and layout_dob views with
 * ButtonPanelBinding.bind and DobInputBinding.bind, and throws naming the first ID it cannot find.
 * The inflate overloads inflate the layout and delegate to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

/**
 * View binding for the {@code fragment_dob} layout.
 */
public final class DobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the button_panel view, not a plain view reference.
   */
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final DobInputBinding layoutDob;

  @NonNull
  public final Space nonRegistrationSpace;

  @NonNull
  public final Space registrationSpace;

  private DobBinding(@NonNull LinearLayout rootView, @NonNull ButtonPanelBinding buttonPanel,
      @NonNull TextView descriptionTextView, @NonNull DobInputBinding layoutDob,
      @NonNull Space nonRegistrationSpace, @NonNull Space registrationSpace,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.descriptionTextView = descriptionTextView;
    this.layoutDob = layoutDob;
    this.nonRegistrationSpace = nonRegistrationSpace;
    this.registrationSpace = registrationSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_panel;
      // Looked up as a plain View and wrapped by ButtonPanelBinding.bind right after the null
      // check, before later IDs are checked, so anything that call throws surfaces ahead of a
      // later missing ID.
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.layout_dob;
      View layoutDob = rootView.findViewById(id);
      if (layoutDob == null) {
        break missingId;
      }
      DobInputBinding binding_layoutDob = DobInputBinding.bind(layoutDob);

      id = R.id.non_registration_space;
      Space nonRegistrationSpace = rootView.findViewById(id);
      if (nonRegistrationSpace == null) {
        break missingId;
      }

      id = R.id.registration_space;
      Space registrationSpace = rootView.findViewById(id);
      if (registrationSpace == null) {
        break missingId;
      }

      // title_text_view is required for binding to succeed, though no field keeps it.
      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DobBinding((LinearLayout) rootView, binding_buttonPanel, descriptionTextView,
          binding_layoutDob, nonRegistrationSpace, registrationSpace, titleTextView);
    }
    // id still holds the ID whose lookup returned null, e.g. registration_space, and the message
    // uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
