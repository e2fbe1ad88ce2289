/*
 * Binds the item_contact_disclosed layout, a RelativeLayout row with an avatar image, a disclosure
 * icon, name and description texts and a progress bar view. inflate inflates detached and hands
 * the view to bind. bind finds avatar, disclosure, item_description, item_name and progress_bar in
 * that order and throws a NullPointerException naming the first one missing.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import md.medici.medici.views.ProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ItemContactDisclosedBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView disclosure;

    @NonNull
    public final TextView itemDescription;

    @NonNull
    public final TextView itemName;

    /**
     * Typed as the project's md.medici.medici.views.ProgressBar, not android.widget.ProgressBar,
     * so the view under progress_bar must be that class.
     */
    @NonNull
    public final ProgressBar progressBar;

    private ItemContactDisclosedBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView avatar, @NonNull ImageView disclosure, @NonNull TextView itemDescription, @NonNull TextView itemName, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.disclosure = disclosure;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactDisclosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_contact_disclosed, parent, false);
        if (attachToParent) {
            // addView appends the item as the parent's last child, keeping the layout params the
            // inflater derived from parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemContactDisclosedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.avatar;
            // The id avatar has to resolve to a ShapeableImageView, or the implicit cast of the
            // findViewById result fails.
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.disclosure;
                ImageView disclosure = rootView.findViewById(id);
                if (disclosure != null) {
                    id = R.id.item_description;
                    TextView itemDescription = rootView.findViewById(id);
                    if (itemDescription != null) {
                        id = R.id.item_name;
                        TextView itemName = rootView.findViewById(id);
                        if (itemName != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = rootView.findViewById(id);
                            if (progressBar != null) {
                                // Reached only when all five views exist; the root is then cast to
                                // RelativeLayout.
                                return new ItemContactDisclosedBinding((RelativeLayout) rootView, avatar, disclosure, itemDescription, itemName, progressBar);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, when item_name is absent, the three earlier lookups have passed, id equals
        // R.id.item_name, and the thrown message names item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
