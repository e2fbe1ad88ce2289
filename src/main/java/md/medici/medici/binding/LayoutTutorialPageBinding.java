/*
 * Binds layout_tutorial_page, a ConstraintLayout with an image, a title, a description and a
 * LinearLayout under bottom_layout. bind checks bottom_layout, description_text_view, image_view
 * and title_text_view in that order. The first id that findViewById cannot find ends the labeled
 * block and becomes a NullPointerException naming it. inflate inflates detached, optionally
 * attaches, and returns bind's result.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTutorialPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTextView;

    private LayoutTutorialPageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull TextView descriptionTextView, @NonNull ImageView imageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies layout params for the page root. Attaching is left to
        // the explicit addView so that inflate returns the page itself.
        View view = inflater.inflate(R.layout.layout_tutorial_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutTutorialPageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottom_layout;
            // bind requires bottom_layout to exist and be a LinearLayout before it checks the
            // remaining ids.
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout != null) {
                id = R.id.description_text_view;
                TextView descriptionTextView = rootView.findViewById(id);
                if (descriptionTextView != null) {
                    id = R.id.image_view;
                    ImageView imageView = rootView.findViewById(id);
                    if (imageView != null) {
                        id = R.id.title_text_view;
                        TextView titleTextView = rootView.findViewById(id);
                        if (titleTextView != null) {
                            // Reached only after all four lookups succeed. The root cast throws
                            // ClassCastException if the page root is not a ConstraintLayout.
                            return new LayoutTutorialPageBinding((ConstraintLayout) rootView, bottomLayout, descriptionTextView, imageView, titleTextView);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // If image_view is absent, for example, id holds R.id.image_view here, and title_text_view
        // is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
