/*
 * Binds the home screen doctor card item layout to typed fields. inflate builds the tree from
 * item_home_doctor and passes the root to bind. bind looks up the avatar, button and three text
 * views in order, failing with a NullPointerException that names the first missing ID. The card
 * itself is the layout root, so it is exposed both as getRoot and as cardView, letting callers
 * style the card and fill its avatar, texts and action button.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

public final class ItemHomeDoctorBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView detailsTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView specialtyTextView;

    /**
     * When built by bind, rootView and cardView refer to the same MaterialCardView.
     */
    private ItemHomeDoctorBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatarView,
                                  @NonNull MaterialButton button,
                                  @NonNull MaterialCardView cardView,
                                  @NonNull TextView detailsTextView, @NonNull TextView nameTextView,
                                  @NonNull TextView specialtyTextView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.button = button;
        this.cardView = cardView;
        this.detailsTextView = detailsTextView;
        this.nameTextView = nameTextView;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the card root. The parent add is optional and explicit.
        View root = inflater.inflate(R.layout.item_home_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDoctorBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so the error path below knows which child was missing.
        int id;
        missingId:
        {
            id = R.id.avatar_view;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // The card is the root view itself, so it needs no lookup and cannot fail the
            // missing-ID check. It fails only if the root is not a MaterialCardView.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.details_text_view;
            TextView detailsTextView = rootView.findViewById(id);
            if (detailsTextView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.specialty_text_view;
            TextView specialtyTextView = rootView.findViewById(id);
            if (specialtyTextView == null) {
                break missingId;
            }

            // The root is cast again for rootView, producing the same object as cardView.
            return new ItemHomeDoctorBinding((MaterialCardView) rootView, avatarView, button,
                    cardView, detailsTextView, nameTextView, specialtyTextView);
        }
        // The missing child's numeric ID becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
