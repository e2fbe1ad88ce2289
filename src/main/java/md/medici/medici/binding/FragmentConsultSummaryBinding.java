/*
 * Binds the fragment_consult_summary layout, whose root view is itself a MediciRecyclerView, so
 * the root and the public recyclerView field hold the same object. inflate builds the view and
 * defers to bind, which performs the cast. bind can also be used on a view that was inflated
 * elsewhere.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentConsultSummaryBinding implements ViewBinding {

    @NonNull
    private final MediciRecyclerView rootView;

    // TODO Rename.
    @NonNull
    public final MediciRecyclerView recyclerView;

    private FragmentConsultSummaryBinding(@NonNull MediciRecyclerView rootView, @NonNull MediciRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MediciRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsultSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_consult_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentConsultSummaryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: the root is the list, so both constructor arguments
        // receive this same cast reference. A root of any other type throws ClassCastException.
        MediciRecyclerView recyclerView = (MediciRecyclerView) rootView;
        return new FragmentConsultSummaryBinding((MediciRecyclerView) rootView, recyclerView);
    }
}
