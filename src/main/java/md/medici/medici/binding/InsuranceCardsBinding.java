/*
 * Binds the insurance cards fragment, whose layout root is itself a MediciRecyclerView, so the
 * same object serves as both root and recyclerView.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class InsuranceCardsBinding implements ViewBinding {
    @NonNull
    private final MediciRecyclerView root;
    @NonNull
    public final MediciRecyclerView recyclerView;

    private InsuranceCardsBinding(@NonNull MediciRecyclerView root, @NonNull MediciRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MediciRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static InsuranceCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root gets no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsuranceCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_insurance_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceCardsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is done; bind casts the root directly, so a root of another type throws
        // ClassCastException, and the one cast view fills both constructor arguments.
        MediciRecyclerView recyclerView = (MediciRecyclerView) rootView;
        return new InsuranceCardsBinding(recyclerView, recyclerView);
    }
}
