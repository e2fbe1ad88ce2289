/*
 * Wraps a layout whose root is itself a MaterialButton, so no child lookups are needed. inflate
 * creates the button, and bind casts the root and stores it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemCurrentCityBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    /**
     * The button argument is the same object as rootView and is not stored separately, so getRoot
     * is the only way to reach it.
     */
    private ItemCurrentCityBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrentCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_current_city, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentCityBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // MaterialButton throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        MaterialButton button = (MaterialButton) rootView;

        return new ItemCurrentCityBinding((MaterialButton) rootView, button);
    }
}
