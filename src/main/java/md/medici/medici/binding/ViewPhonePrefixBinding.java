/*
 * Binds view_phone_prefix, a LinearLayout with a country name TextView and a ShapeableImageView
 * flag. bind looks up the name first and the flag second and throws with the ID that is missing.
 * The one-argument inflate creates an unattached tree, and the three-argument one can also attach
 * it to a parent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ViewPhonePrefixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryNameTextView;

    @NonNull
    public final ShapeableImageView flagImageView;

    private ViewPhonePrefixBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView countryNameTextView,
        @NonNull ShapeableImageView flagImageView
    ) {
        this.rootView = rootView;
        this.countryNameTextView = countryNameTextView;
        this.flagImageView = flagImageView;
    }

    @NonNull
    public static ViewPhonePrefixBinding bind(@NonNull View view) {
        // If both views are missing, id is still country_name_text_view when the first check
        // fails, so only that ID is reported.
        int id = R.id.country_name_text_view;
        TextView countryNameTextView = (TextView) view.findViewById(R.id.country_name_text_view);
        if (countryNameTextView != null) {
            id = R.id.flag_image_view;
            ShapeableImageView flagImageView = (ShapeableImageView) view.findViewById(R.id.flag_image_view);
            if (flagImageView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new ViewPhonePrefixBinding((LinearLayout) view, countryNameTextView, flagImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewPhonePrefixBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the root gets no layout parameters from a
        // container until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPhonePrefixBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives layout parameters without attaching,
        // which keeps the inflated root as the view handed to bind.
        View inflate = layoutInflater.inflate(R.layout.view_phone_prefix, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
