/*
 * Binds a pending contact card: inflate builds the row and bind requires nine children under a
 * FrameLayout root, failing on the first missing ID in check order. Public fields expose the
 * accept and decline buttons with a progress bar for each, the avatar, the card view and the name
 * and specialty text. The details text view must exist but is not stored. Each progress bar is the
 * app's own ProgressBar type, so the views at those IDs must be of that class.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.views.ProgressBar;

public final class PendingContactItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final MaterialButton acceptButton;
    @NonNull
    public final ProgressBar acceptProgressBar;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialButton declineButton;
    @NonNull
    public final ProgressBar declineProgressBar;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView specialtyTextView;

    /**
     * The constructor is private; instances come from bind, which has already proved every
     * argument non-null.
     */
    private PendingContactItemBinding(@NonNull FrameLayout root, @NonNull MaterialButton acceptButton,
            @NonNull ProgressBar acceptProgressBar, @NonNull ShapeableImageView avatar,
            @NonNull MaterialCardView cardView, @NonNull MaterialButton declineButton,
            @NonNull ProgressBar declineProgressBar, @NonNull TextView detailsTextView,
            @NonNull TextView nameTextView, @NonNull TextView specialtyTextView) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.acceptProgressBar = acceptProgressBar;
        this.avatar = avatar;
        this.cardView = cardView;
        this.declineButton = declineButton;
        this.declineProgressBar = declineProgressBar;
        this.nameTextView = nameTextView;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PendingContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses parent only for layout params; attachment is a separate addView, which
        // throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_pending_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PendingContactItemBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.accept_button;
            // The assignment casts the findViewById result to MaterialButton, so a view of another
            // class at accept_button fails with ClassCastException, not the missing-view error.
            MaterialButton acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.accept_progress_bar;
            ProgressBar acceptProgressBar = rootView.findViewById(id);
            if (acceptProgressBar == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.card_view;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.decline_button;
            MaterialButton declineButton = rootView.findViewById(id);
            if (declineButton == null) {
                break missingId;
            }

            id = R.id.decline_progress_bar;
            ProgressBar declineProgressBar = rootView.findViewById(id);
            if (declineProgressBar == null) {
                break missingId;
            }

            // details_text_view is looked up and null-checked like the others, so its absence
            // still aborts bind.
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

            // The FrameLayout cast happens only after all nine lookups pass.
            return new PendingContactItemBinding((FrameLayout) rootView, acceptButton, acceptProgressBar, avatar,
                    cardView, declineButton, declineProgressBar, detailsTextView, nameTextView, specialtyTextView);
        }
        // For example, with accept_button and accept_progress_bar present but avatar absent, id
        // holds R.id.avatar here and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
