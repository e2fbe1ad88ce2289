/*
 * Binds item_address_autocomplete, a RelativeLayout with two lines of text and an icon. Only the
 * two text views become fields; the icon must still be present for bind to succeed. Only the
 * three-argument inflate exists, so callers always pass a parent or null and choose whether to
 * attach.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class ItemAddressAutocompleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firstLineTextView;

    @NonNull
    public final TextView secondLineTextView;

    private ItemAddressAutocompleteBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView firstLineTextView,
        @NonNull ImageView iconImage,
        @NonNull TextView secondLineTextView
    ) {
        this.rootView = rootView;
        this.firstLineTextView = firstLineTextView;
        this.secondLineTextView = secondLineTextView;
    }

    @NonNull
    public static ItemAddressAutocompleteBinding bind(@NonNull View view) {
        // The lookup order is first line, icon, second line, and it sets which ID is reported;
        // with the icon and the second line both missing, the exception names icon_image.
        int id = R.id.first_line_text_view;
        TextView textView = (TextView) view.findViewById(R.id.first_line_text_view);
        if (textView != null) {
            id = R.id.icon_image;
            ImageView iconImage = (ImageView) view.findViewById(R.id.icon_image);
            if (iconImage != null) {
                id = R.id.second_line_text_view;
                TextView secondTextView = (TextView) view.findViewById(R.id.second_line_text_view);
                if (secondTextView != null) {
                    // The root is cast to RelativeLayout only after all three children are found.
                    return new ItemAddressAutocompleteBinding((RelativeLayout) view, textView, iconImage, secondTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAddressAutocompleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; if attachToParent is true and the container also adds
        // the view itself, addView throws IllegalStateException because the view already has a
        // parent.
        View inflate = layoutInflater.inflate(R.layout.item_address_autocomplete, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
