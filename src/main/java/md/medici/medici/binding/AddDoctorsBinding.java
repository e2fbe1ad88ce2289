/*
 * Binds the fragment_add_doctors layout: two text fields, two MediciRecyclerView lists, an
 * empty-state container, a search button and a location icon. inflate creates the layout under an
 * optional parent and passes the root to bind. bind checks twelve ids in order, including several
 * it does not keep as fields. It either returns a fully populated instance or throws naming the
 * first absent id. Callers reach the views through final fields and reach the root through
 * getRoot, which must be a RelativeLayout.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

/**
 * Instances exist only after bind has found every required view, so no public field is ever null.
 */
public final class AddDoctorsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText cityEditText;

    @NonNull
    public final MediciRecyclerView cityRecyclerView;

    /**
     * A required LinearLayout; the binding does not decide when it is shown, it only guarantees
     * that it exists.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final EditText providerNameEditText;

    @NonNull
    public final MediciRecyclerView recyclerView;

    /**
     * Holds the card around recyclerView, kept separately from the list so the card and the list
     * can be handled independently.
     */
    @NonNull
    public final CardView recyclerViewCardView;

    @NonNull
    public final ImageButton searchButton;

    /**
     * Takes all twelve found views. App bar, divider line, search-box card and search icon are
     * checked by bind but not stored.
     */
    private AddDoctorsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout appBarLayout, @NonNull EditText cityEditText,
            @NonNull MediciRecyclerView cityRecyclerView, @NonNull LinearLayout emptyView,
            @NonNull View horizontalLine, @NonNull ImageView locationIcon,
            @NonNull EditText providerNameEditText, @NonNull MediciRecyclerView recyclerView,
            @NonNull CardView recyclerViewCardView, @NonNull CardView searchBoxCardView,
            @NonNull ImageButton searchButton, @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.cityEditText = cityEditText;
        this.cityRecyclerView = cityRecyclerView;
        this.emptyView = emptyView;
        this.locationIcon = locationIcon;
        this.providerNameEditText = providerNameEditText;
        this.recyclerView = recyclerView;
        this.recyclerViewCardView = recyclerViewCardView;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so no container-specific layout params are applied;
        // the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDoctorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. With false
        // it does not attach the view, and attaching is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_add_doctors, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here, so callers must pass a
            // parent whenever they ask for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddDoctorsBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        // Breaking out of this block skips the return, and id still names the last view that was
        // looked up.
        missingId: {
            id = R.id.app_bar_layout;
            // findViewById assigns its result to the declared type, so a view that exists under
            // this id but is not a RelativeLayout raises ClassCastException instead of the
            // missing-view error.
            RelativeLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.city_edit_text;
            EditText cityEditText = rootView.findViewById(id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.city_recycler_view;
            MediciRecyclerView cityRecyclerView = rootView.findViewById(id);
            if (cityRecyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.horizontal_line;
            // Looked up as a plain View, so any widget type under this id passes the check.
            View horizontalLine = rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.location_icon;
            ImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.provider_name_edit_text;
            EditText providerNameEditText = rootView.findViewById(id);
            if (providerNameEditText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_card_view;
            CardView recyclerViewCardView = rootView.findViewById(id);
            if (recyclerViewCardView == null) {
                break missingId;
            }

            id = R.id.search_box_card_view;
            CardView searchBoxCardView = rootView.findViewById(id);
            if (searchBoxCardView == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageButton searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new AddDoctorsBinding((RelativeLayout) rootView, appBarLayout, cityEditText,
                    cityRecyclerView, emptyView, horizontalLine, locationIcon, providerNameEditText,
                    recyclerView, recyclerViewCardView, searchBoxCardView, searchButton,
                    searchIcon);
        }
        // For example, if search_icon is missing, the eleven earlier checks have passed, id equals
        // R.id.search_icon, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
