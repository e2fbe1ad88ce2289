/*
 * Binds item_user_info_header, a LinearLayout with a ShapeableImageView avatar and name and
 * description text views, all exposed as fields. bind checks avatar, user_description_text and
 * user_name_text in that order and throws naming the first one missing.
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

public final class ItemUserInfoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView userDescriptionText;

    @NonNull
    public final TextView userNameText;

    /**
     * The parameter order is avatar, description, then name; swapping the two TextView arguments
     * would still compile but would put the name view into userDescriptionText.
     */
    private ItemUserInfoHeaderBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeableImageView shapeableImageView,
        @NonNull TextView textView,
        @NonNull TextView textView2
    ) {
        this.rootView = rootView;
        this.avatar = shapeableImageView;
        this.userDescriptionText = textView;
        this.userNameText = textView2;
    }

    @NonNull
    public static ItemUserInfoHeaderBinding bind(@NonNull View view) {
        // With only user_name_text missing, the first two checks pass and id ends at
        // R.id.user_name_text for the message.
        int id = R.id.avatar;
        ShapeableImageView avatar = (ShapeableImageView) view.findViewById(R.id.avatar);
        if (avatar != null) {
            id = R.id.user_description_text;
            TextView descriptionText = (TextView) view.findViewById(R.id.user_description_text);
            if (descriptionText != null) {
                id = R.id.user_name_text;
                TextView nameText = (TextView) view.findViewById(R.id.user_name_text);
                if (nameText != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new ItemUserInfoHeaderBinding((LinearLayout) view, avatar, descriptionText, nameText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemUserInfoHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout parameters unless attachToParent adds the view to it, in
        // which case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_user_info_header, viewGroup, false);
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
