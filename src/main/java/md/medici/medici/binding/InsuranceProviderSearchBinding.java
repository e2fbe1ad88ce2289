/*
 * Binds the insurance provider search screen: inflate builds the activity layout and bind finds
 * the back button, the results MediciRecyclerView and the search text field under a LinearLayout
 * root. All three are stored as public fields, and the first one missing stops bind with a
 * NullPointerException naming its resource.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class InsuranceProviderSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final MediciRecyclerView recyclerView;
    @NonNull
    public final EditText searchText;

    private InsuranceProviderSearchBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
            @NonNull MediciRecyclerView recyclerView, @NonNull EditText searchText) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InsuranceProviderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes null and false, so the root is neither given parent layout params
        // nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsuranceProviderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given; attaching is done by the addView
        // below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_insurance_provider_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceProviderSearchBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            MediciRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after all three children are found.
            return new InsuranceProviderSearchBinding((LinearLayout) rootView, backButton, recyclerView, searchText);
        }
        // getResourceName turns the failing integer ID into its resource name, so for example a
        // missing search_text is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
