/*
 * Wraps an already inflated date-of-birth input whose root is a TextInputLayout, exposing its edit
 * text and the layout. It offers only bind, so the tree comes from elsewhere, such as the
 * layout_dob view that AddInsuranceCardBinding passes in.
 */
package md.medici.medici.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class DobInputBinding implements ViewBinding {
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final TextInputEditText dobEditText;

    /**
     * Refers to the same TextInputLayout as the root, since bind passes the cast root for both.
     */
    @NonNull
    public final TextInputLayout dobLayout;

    private DobInputBinding(@NonNull TextInputLayout rootView,
            @NonNull TextInputEditText dobEditText, @NonNull TextInputLayout dobTextLayout) {
        this.rootView = rootView;
        this.dobEditText = dobEditText;
        this.dobLayout = dobTextLayout;
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DobInputBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.dob_edit_text;
            TextInputEditText dobEditText = rootView.findViewById(id);
            if (dobEditText == null) {
                break missingId;
            }

            // The cast comes after the dob_edit_text check, so a missing edit text is reported
            // before a wrongly typed root; a root that is not a TextInputLayout throws
            // ClassCastException.
            TextInputLayout dobTextLayout = (TextInputLayout) rootView;

            return new DobInputBinding((TextInputLayout) rootView, dobEditText, dobTextLayout);
        }
        // id can only be dob_edit_text here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
