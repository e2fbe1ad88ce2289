/*
 * Binds the country selection fragment layout to typed fields. inflate builds the tree from
 * fragment_country_selection and hands the root to bind. bind checks the recycler view, hint text
 * and title text in that order and throws a NullPointerException naming the first ID that is not
 * found. On success the root, recycler view and title are exposed for the fragment to fill.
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

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class FragmentCountrySelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediciRecyclerView countriesRecyclerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * The hint view must exist for bind to succeed, but it is not stored, so callers cannot reach
     * it through this binding.
     */
    private FragmentCountrySelectionBinding(@NonNull LinearLayout rootView,
                                            @NonNull MediciRecyclerView countriesRecyclerView,
                                            @NonNull TextView hintTextView,
                                            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.countriesRecyclerView = countriesRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind always gets the layout root, then adds it to the parent
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_country_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountrySelectionBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup jump to the shared error path with id still
        // set to the view that was missing.
        int id;
        missingId:
        {
            id = R.id.countries_recycler_view;
            MediciRecyclerView countriesRecyclerView = rootView.findViewById(id);
            if (countriesRecyclerView == null) {
                break missingId;
            }

            id = R.id.hint_text_view;
            TextView hintTextView = rootView.findViewById(id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all three lookups pass, so a different root
            // type throws ClassCastException.
            return new FragmentCountrySelectionBinding((LinearLayout) rootView,
                    countriesRecyclerView, hintTextView, titleTextView);
        }
        // The failing numeric ID is turned into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
