/*
 * Binds an already inflated button panel whose RelativeLayout root holds a MaterialButton, a
 * delimiter view, a disabledButton view and a ProgressBar. Unlike the layout bindings around it,
 * it has no inflate method and is built only through bind, which other bindings call on a
 * button_panel view they have located. bind checks the four child IDs in order and throws a
 * NullPointerException naming the first absent one.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final View delimiter;

    @NonNull
    public final View disabledButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final RelativeLayout root;

    /**
     * The buttonPanel argument is the root itself and is not stored, so getRoot() is the way back
     * to the RelativeLayout.
     */
    private ButtonPanelBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
            @NonNull RelativeLayout buttonPanel, @NonNull View delimiter,
            @NonNull View disabledButton, @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.button = button;
        this.delimiter = delimiter;
        this.disabledButton = disabledButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = rootView.findViewById(id);
            if (button != null) {
                // The cast is done only after button has been found, so a non-RelativeLayout root
                // that has no button view reports the missing ID rather than a ClassCastException.
                RelativeLayout buttonPanel = (RelativeLayout) rootView;

                id = R.id.delimiter;
                View delimiter = rootView.findViewById(id);
                if (delimiter != null) {
                    id = R.id.disabledButton;
                    View disabledButton = rootView.findViewById(id);
                    if (disabledButton != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = rootView.findViewById(id);
                        if (progressBar != null) {
                            return new ButtonPanelBinding((RelativeLayout) rootView, button, buttonPanel, delimiter, disabledButton, progressBar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
