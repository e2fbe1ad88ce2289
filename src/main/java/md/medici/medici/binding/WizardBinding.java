/*
 * Gives typed access to the activity_wizard layout, exposing its LinearLayout root, toolbar and
 * progress indicator. The inflate overloads inflate the layout and call bind, which requires
 * app_bar_layout, fragment_container, progress_indicator and toolbar in that order and throws
 * naming the first one absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

/**
 * View binding for the {@code activity_wizard} layout.
 */
public final class WizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's own ProgressBar from md.medici.medici.views, not android.widget.ProgressBar; the
   * view at progress_indicator must be that class.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * An androidx.appcompat Toolbar, so it can be handed to AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  private WizardBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressIndicator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachToParent then decides
    // whether the view is added.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar_layout and fragment_container are checked for presence like the exposed views, so
      // a layout missing either fails to bind.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new WizardBinding((LinearLayout) rootView, appBarLayout, fragmentContainer,
          progressIndicator, toolbar);
    }
    // Reached only through a break; id holds the failing ID, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
