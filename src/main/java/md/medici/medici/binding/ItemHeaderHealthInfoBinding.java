/*
 * Binds item_header_health_info, a layout whose root is a single TextView. bind casts that root
 * once and stores it as both rootView and the public textView field, so getRoot and textView
 * return the same object. inflate inflates detached and delegates to bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderHealthInfoBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    // TODO Rename. 
    @NonNull
    public final TextView textView;

    private ItemHeaderHealthInfoBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_header_health_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHeaderHealthInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById is needed because the root is the text view. A root of another type
        // throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new ItemHeaderHealthInfoBinding((TextView) rootView, textView);
    }
}
