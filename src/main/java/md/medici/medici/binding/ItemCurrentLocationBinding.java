/*
 * Binds item_current_location, a LinearLayout with an image, a text and the app's own ProgressBar
 * view. bind requires all three IDs, but only the progress bar is kept as a field, so changing the
 * image or the text means looking them up from getRoot().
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
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ItemCurrentLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The type is md.medici.medici.views.ProgressBar, not android.widget.ProgressBar; the XML
     * element must be this class for the cast in bind to succeed.
     */
    @NonNull
    public final ProgressBar progressBar;

    private ItemCurrentLocationBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView imageView,
        @NonNull ProgressBar progressBar,
        @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ItemCurrentLocationBinding bind(@NonNull View view) {
        // The lookup order is image_view, progress_bar, text_view; id records which of them failed
        // so the message can name it.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        if (imageView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.text_view;
                TextView textView = (TextView) view.findViewById(R.id.text_view);
                if (textView != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new ItemCurrentLocationBinding((LinearLayout) view, imageView, progressBar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCurrentLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, supplies layout parameters; the view joins it only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_current_location, viewGroup, false);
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
