/*
 * Binds the activity_report_an_issue layout, whose root is a LinearLayout, to typed fields for the
 * attachments list and label, the description input, the scroll view, the toolbar and a nested
 * button panel. Both inflate overloads funnel into bind, which checks every required id in a fixed
 * order and throws a NullPointerException naming the first one not found. The button panel is
 * found as a plain view and then handed to ButtonPanelBinding.bind in the same call.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class ActivityReportAnIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediciRecyclerView attachmentsRecyclerView;

  @NonNull
  public final TextView attachmentsTextView;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final TextInputEditText descriptionTextEdit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * root arrives as the same object as rootView, cast once more in bind. Like the app bar, info
   * text, description layout and top container, it is taken as an argument but not kept in a
   * field.
   */
  private ActivityReportAnIssueBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MediciRecyclerView attachmentsRecyclerView, @NonNull TextView attachmentsTextView,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull LinearLayout root,
      @NonNull TextInputEditText descriptionTextEdit,
      @NonNull TextInputLayout descriptionTextLayout, @NonNull TextView infoText,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsTextView = attachmentsTextView;
    this.buttonPanel = buttonPanel;
    this.descriptionTextEdit = descriptionTextEdit;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportAnIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportAnIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. attachToRoot
    // stays false so the returned view is the layout root that bind expects, with attachment done
    // by addView.
    View root = inflater.inflate(R.layout.activity_report_an_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportAnIssueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      MediciRecyclerView attachmentsRecyclerView = rootView.findViewById(id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachments_text_view;
      TextView attachmentsTextView = rootView.findViewById(id);
      if (attachmentsTextView == null) {
        break missingId;
      }

      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Only the panel view's presence is checked here; whatever ButtonPanelBinding.bind requires
      // of the panel's own children is left to that call, whose result becomes the public
      // buttonPanel field.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      // No id lookup is needed for the root itself, so this cast happens between lookups and
      // leaves id unchanged; it fails with ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.description_text_edit;
      TextInputEditText descriptionTextEdit = rootView.findViewById(id);
      if (descriptionTextEdit == null) {
        break missingId;
      }

      id = R.id.description_text_layout;
      TextInputLayout descriptionTextLayout = rootView.findViewById(id);
      if (descriptionTextLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      return new ActivityReportAnIssueBinding((LinearLayout) rootView, appBarLayout, attachmentsRecyclerView,
          attachmentsTextView, binding_buttonPanel, root, descriptionTextEdit,
          descriptionTextLayout, infoText, scrollView, toolbar, topContainer);
    }
    // If, say, toolbar is the first lookup to return null, id still holds R.id.toolbar here, and
    // getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
