/*
 * Binds one doctor search result row: inflate builds the layout and bind looks up twelve children
 * by ID in a fixed order, failing on the first one missing. Eleven are exposed as public fields,
 * covering the avatar and logo images, the name, specialty, location and network count text, the
 * networks icon, the add, message and pending buttons, and a progress bar. The guideline is
 * required but not kept.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.views.ProgressBar;

public final class DoctorSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView locationTextView;
    @NonNull
    public final ShapeableImageView logo;
    @NonNull
    public final MaterialButton messageButton;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView networksCount;
    @NonNull
    public final ImageView networksIcon;
    @NonNull
    public final MaterialButton pendingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView specialtyTextView;

    private DoctorSearchResultBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton addButton,
            @NonNull ShapeableImageView avatar, @NonNull Guideline guideline, @NonNull TextView locationTextView,
            @NonNull ShapeableImageView logo, @NonNull MaterialButton messageButton, @NonNull TextView nameTextView,
            @NonNull TextView networksCount, @NonNull ImageView networksIcon, @NonNull MaterialButton pendingView,
            @NonNull ProgressBar progressBar, @NonNull TextView specialtyTextView) {
        // Fields are assigned straight from the looked-up views; the constructor is private, so
        // instances come only from bind after every argument has been checked for null.
        this.root = root;
        this.addButton = addButton;
        this.avatar = avatar;
        this.locationTextView = locationTextView;
        this.logo = logo;
        this.messageButton = messageButton;
        this.nameTextView = nameTextView;
        this.networksCount = networksCount;
        this.networksIcon = networksIcon;
        this.pendingView = pendingView;
        this.progressBar = progressBar;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoctorSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false; attaching happens
        // through addView when asked, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_doctor_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorSearchResultBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            // Each findViewById result is cast to the declared type, so a view of the wrong class
            // at an ID throws ClassCastException instead of reaching the missing-view error.
            id = R.id.add_button;
            MaterialButton addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.location_text_view;
            TextView locationTextView = rootView.findViewById(id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.logo;
            ShapeableImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.message_button;
            MaterialButton messageButton = rootView.findViewById(id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.networks_count;
            TextView networksCount = rootView.findViewById(id);
            if (networksCount == null) {
                break missingId;
            }

            id = R.id.networks_icon;
            ImageView networksIcon = rootView.findViewById(id);
            if (networksIcon == null) {
                break missingId;
            }

            id = R.id.pending_view;
            MaterialButton pendingView = rootView.findViewById(id);
            if (pendingView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // This is the app's own md.medici.medici.views.ProgressBar, so a platform ProgressBar
            // at progress_bar would fail the implicit cast with ClassCastException.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.specialty_text_view;
            TextView specialtyTextView = rootView.findViewById(id);
            if (specialtyTextView == null) {
                break missingId;
            }

            // The root cast happens only after all twelve lookups succeed, so a root that is not a
            // ConstraintLayout is reported after the child checks, not before.
            return new DoctorSearchResultBinding((ConstraintLayout) rootView, addButton, avatar, guideline,
                    locationTextView, logo, messageButton, nameTextView, networksCount, networksIcon, pendingView,
                    progressBar, specialtyTextView);
        }
        // For example, if add_button and avatar exist but guideline is absent, id still equals
        // R.id.guideline here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
