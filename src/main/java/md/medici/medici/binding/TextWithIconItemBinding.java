/*
 * Binds the item_text_with_icon layout: a LinearLayout holding one ImageView and one TextView.
 * bind looks up image_view and then text_view and wraps them with the root. inflate inflates the
 * layout without attaching, optionally adds it to the parent, and then calls bind.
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

public final class TextWithIconItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private TextWithIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks image_view before text_view. If image_view is missing, text_view is never looked up
     * and the error names image_view.
     */
    @NonNull
    public static TextWithIconItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.image_view;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView != null) {
                // Throws ClassCastException if the root of the layout is not a LinearLayout.
                return new TextWithIconItemBinding((LinearLayout) rootView, imageView,
                        textView);
            }
        }
        // id holds whichever of the two IDs was last attempted, which is the one that was not
        // found.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static TextWithIconItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.item_text_with_icon;
        View view = inflater.inflate(recId, parent, false);
        // attachToParent true with a null parent fails here, because addView is called on the
        // parent directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
