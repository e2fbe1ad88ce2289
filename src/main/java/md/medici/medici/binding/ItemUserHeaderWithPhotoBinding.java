/*
 * Binds a user header item under a RelativeLayout root: an alert icon, a shaped avatar image, name
 * and description texts and a status indicator. inflate creates the tree and hands it to bind.
 * bind resolves six ids in order and builds the instance only when all exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUserHeaderWithPhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Typed as a plain View, so a view of any class with id status_indicator_view satisfies the
     * lookup.
     */
    @NonNull
    public final View statusIndicatorView;

    @NonNull
    public final TextView userNameText;

    /**
     * Private, so instances come only from bind. profileNameContainer must exist for bind to
     * succeed, but it is not kept as a field.
     */
    private ItemUserHeaderWithPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
            @NonNull ShapeableImageView avatar, @NonNull TextView descriptionTextView,
            @NonNull LinearLayout profileNameContainer, @NonNull View statusIndicatorView,
            @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.avatar = avatar;
        this.descriptionTextView = descriptionTextView;
        this.statusIndicatorView = statusIndicatorView;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserHeaderWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent gives layout params only. Attaching happens below only when attachToRoot is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_user_header_with_photo, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserHeaderWithPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the failing view. If
        // profile_name_container is absent, id stays R.id.profile_name_container, and
        // status_indicator_view and user_name_text are not checked.
        missingId: {
            id = R.id.alert_icon;
            ImageView alertIcon = rootView.findViewById(id);
            if (alertIcon == null) {
                break missingId;
            }
            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.description_text_view;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.profile_name_container;
            LinearLayout profileNameContainer = rootView.findViewById(id);
            if (profileNameContainer == null) {
                break missingId;
            }
            id = R.id.status_indicator_view;
            View statusIndicatorView = rootView.findViewById(id);
            if (statusIndicatorView == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }
            // The root is cast only after all six lookups succeed, so a root of another type
            // throws ClassCastException here.
            return new ItemUserHeaderWithPhotoBinding((RelativeLayout) rootView, alertIcon, avatar,
                    descriptionTextView, profileNameContainer, statusIndicatorView, userNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
