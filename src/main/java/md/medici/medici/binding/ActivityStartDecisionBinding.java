/*
 * Wraps the inflated activity_start_decision layout, whose root is a ConstraintLayout, and exposes
 * only that root. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view to bind. Every path ends in bind, which casts the root and stores it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStartDecisionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityStartDecisionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartDecisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartDecisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root instead of the parent, which
        // bind needs. The parent still supplies layout params, and attaching is done by hand
        // below.
        View view = inflater.inflate(R.layout.activity_start_decision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityStartDecisionBinding bind(@NonNull View rootView) {
        // A null argument is reported as a NullPointerException with the message rootView, because
        // the cast below would otherwise let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityStartDecisionBinding((ConstraintLayout) rootView);
    }
}
