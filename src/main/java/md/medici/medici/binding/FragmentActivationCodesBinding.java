/*
 * Binds the fragment_activation_codes layout, whose root is itself a MediciRecyclerView with no
 * children to look up. bind only null-checks and casts the root, and inflate and inflateAttached
 * inflate the layout and pass it to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class FragmentActivationCodesBinding implements ViewBinding {
    @NonNull
    private final MediciRecyclerView root;

    @NonNull
    public final MediciRecyclerView recyclerView;

    private FragmentActivationCodesBinding(@NonNull MediciRecyclerView rootView,
            @NonNull MediciRecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentActivationCodesBinding bind(@NonNull View rootView) {
        // Unlike the lookup-based bindings, this failure names the parameter rather than a
        // resource ID, since no view ID is involved.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyclerView and root end up as the same object; a root of any other type throws
        // ClassCastException here.
        MediciRecyclerView recyclerView = (MediciRecyclerView) rootView;

        return new FragmentActivationCodesBinding((MediciRecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static FragmentActivationCodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentActivationCodesBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_activation_codes, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public MediciRecyclerView getRoot() {
        return root;
    }
}
