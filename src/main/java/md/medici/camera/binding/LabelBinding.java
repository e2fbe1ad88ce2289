/*
 * Wraps a layout whose root is a single TextView; bind only checks for null and casts, with no
 * child lookups, so it never throws the missing-view exception the other bindings use.
 */
package md.medici.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * The layout root is itself the TextView, so getRoot() and durationTextView are one object.
 */
public final class LabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView durationTextView;

  private LabelBinding(@NonNull TextView rootView, @NonNull TextView durationTextView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(md.medici.camera.R.layout.label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here.
    TextView durationTextView = (TextView) rootView;

    return new LabelBinding((TextView) rootView, durationTextView);
  }
}
