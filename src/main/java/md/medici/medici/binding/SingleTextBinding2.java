/*
 * Binds an already inflated layout with a RelativeLayout root and one required text view, exposed
 * as textView; there is no inflate method, so callers inflate the layout themselves.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView textView;

    private SingleTextBinding2(@NonNull RelativeLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // With a single lookup there is no label block; the ID is used directly in both the lookup
        // and the error message.
        TextView textView = rootView.findViewById(R.id.text_view);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs only after the text view check passes.
        return new SingleTextBinding2((RelativeLayout) rootView, textView);
    }
}
