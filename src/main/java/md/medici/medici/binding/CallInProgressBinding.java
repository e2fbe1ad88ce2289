/*
 * Connects the view_call_in_progress layout to code. inflate builds the view tree and hands its
 * root to bind, which finds the call-duration text and returns a binding that holds it together
 * with the root. The layout's root must be a RelativeLayout, and bind throws if the duration text
 * is absent.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class CallInProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callDurationText;

  private CallInProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView callDurationText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.callDurationText = callDurationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so LayoutInflater can build layout params
    // suited to that parent. The view is then added by hand only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallInProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      TextView callDurationText = rootView.findViewById(R.id.call_duration_text_view);
      if (callDurationText == null) {
        id = R.id.call_duration_text_view;
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CallInProgressBinding((RelativeLayout) rootView, callDurationText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
