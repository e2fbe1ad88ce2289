/*
 * Wraps the welcome tutorial fragment layout, exposing its LinearLayout root and the one text view
 * found by R.id.email_text. bind is the single place that checks the view is present, and both
 * inflate forms end there.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class FragmentWelcomeTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  private FragmentWelcomeTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailText) {
    this.rootView = rootView;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout params and no addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, which bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_welcome_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeTutorialBinding bind(@NonNull View rootView) {
    // Remembers each id looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.email_text;
      // findViewById searches the root and its descendants, so the view may sit at any depth in
      // the layout.
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException rather than
      // the missing-view error.
      return new FragmentWelcomeTutorialBinding((LinearLayout) rootView, emailText);
    }
    // Reached only when email_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
