/*
 * Inflates the screen that asks for a free-text reason and exposes its button panel, reason input
 * and scroll container. Inflation always goes through bind. It checks button_panel, reason_input,
 * reason_input_layout and scroll_view in that order. The first missing id ends the lookups with a
 * NullPointerException that carries that id's resource name. The root is treated as a
 * LinearLayout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTellUsWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final ScrollView scrollView;

  private FragmentTellUsWhyBinding(@NonNull LinearLayout root,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull TextInputEditText reasonInput,
      @NonNull TextInputLayout reasonInputLayout, @NonNull ScrollView scrollView) {
    this.root = root;
    this.buttonPanel = buttonPanel;
    this.reasonInput = reasonInput;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTellUsWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellUsWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the false flag keeps the inflater from
    // attaching the root itself.
    View root = inflater.inflate(R.layout.fragment_tell_us_why, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTellUsWhyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      View buttonPanel;
      id = R.id.button_panel;
      buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Wrapping the panel here means a failure inside ButtonPanelBinding.bind surfaces before the
      // reason views are looked up.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      TextInputEditText reasonInput;
      id = R.id.reason_input;
      reasonInput = rootView.findViewById(id);
      if (reasonInput == null) {
        break missingId;
      }

      TextInputLayout reasonInputLayout;
      // reason_input_layout has to be present for bind to return, yet the binding keeps no
      // reference to it.
      id = R.id.reason_input_layout;
      reasonInputLayout = rootView.findViewById(id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      ScrollView scrollView;
      id = R.id.scroll_view;
      scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup succeeds. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-id error.
      return new FragmentTellUsWhyBinding((LinearLayout) rootView, binding_buttonPanel, reasonInput,
          reasonInputLayout, scrollView);
    }
    // id holds the id that failed; if only scroll_view is missing, it is the one named, because
    // the earlier three passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
