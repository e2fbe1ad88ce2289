/*
 * Binds the views of a payment card list item under a RelativeLayout root: brand, number and
 * expiry texts, status labels, an action button, a progress bar and a retry area. inflate creates
 * the item and passes it to bind. bind resolves twelve ids in order and builds the instance only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id, and
 * every public field refers to a view inside that one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.views.ProgressBar;

public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView brandTextView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout cardDetails;

    @NonNull
    public final TextView declinedTextView;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final ImageView expirationIcon;

    @NonNull
    public final TextView expirationStatus;

    @NonNull
    public final TextView favoriteTextView;

    @NonNull
    public final TextView numberTextView;

    /**
     * This is the app's own ProgressBar type. If the view with id progress_bar is another class,
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Looked up by the id retry, not retry_layout, so renaming that layout id means changing bind
     * as well.
     */
    @NonNull
    public final RelativeLayout retryLayout;

    /**
     * Private, so only bind can create instances. cardSummary is required by bind, but the
     * constructor keeps no field for it.
     */
    private ItemPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView brandTextView,
            @NonNull MaterialButton button, @NonNull LinearLayout cardDetails, @NonNull LinearLayout cardSummary,
            @NonNull TextView declinedTextView, @NonNull TextView expirationDate,
            @NonNull ImageView expirationIcon, @NonNull TextView expirationStatus,
            @NonNull TextView favoriteTextView, @NonNull TextView numberTextView, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout retryLayout) {
        this.rootView = rootView;
        this.brandTextView = brandTextView;
        this.button = button;
        this.cardDetails = cardDetails;
        this.declinedTextView = declinedTextView;
        this.expirationDate = expirationDate;
        this.expirationIcon = expirationIcon;
        this.expirationStatus = expirationStatus;
        this.favoriteTextView = favoriteTextView;
        this.numberTextView = numberTextView;
        this.progressBar = progressBar;
        this.retryLayout = retryLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is used for layout params only. Attaching happens below when attachToRoot is
        // true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the failing view.
        // For example, a missing card_summary leaves id at R.id.card_summary and skips the eight
        // later lookups.
        missingId: {
            id = R.id.brand_text_view;
            TextView brandTextView = rootView.findViewById(id);
            if (brandTextView == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.card_details;
            LinearLayout cardDetails = rootView.findViewById(id);
            if (cardDetails == null) {
                break missingId;
            }
            id = R.id.card_summary;
            LinearLayout cardSummary = rootView.findViewById(id);
            if (cardSummary == null) {
                break missingId;
            }
            id = R.id.declined_text_view;
            TextView declinedTextView = rootView.findViewById(id);
            if (declinedTextView == null) {
                break missingId;
            }
            id = R.id.expiration_date;
            TextView expirationDate = rootView.findViewById(id);
            if (expirationDate == null) {
                break missingId;
            }
            id = R.id.expiration_icon;
            ImageView expirationIcon = rootView.findViewById(id);
            if (expirationIcon == null) {
                break missingId;
            }
            id = R.id.expiration_status;
            TextView expirationStatus = rootView.findViewById(id);
            if (expirationStatus == null) {
                break missingId;
            }
            id = R.id.favorite_text_view;
            TextView favoriteTextView = rootView.findViewById(id);
            if (favoriteTextView == null) {
                break missingId;
            }
            id = R.id.number_text_view;
            TextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retry;
            RelativeLayout retryLayout = rootView.findViewById(id);
            if (retryLayout == null) {
                break missingId;
            }
            // The RelativeLayout cast runs only after all twelve ids resolve, so a wrong root type
            // shows up as ClassCastException rather than a missing-id error.
            return new ItemPaymentBinding((RelativeLayout) rootView, brandTextView, button, cardDetails, cardSummary,
                    declinedTextView, expirationDate, expirationIcon, expirationStatus, favoriteTextView,
                    numberTextView, progressBar, retryLayout);
        }
        // Turns the numeric id into its resource name so the exception identifies the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
