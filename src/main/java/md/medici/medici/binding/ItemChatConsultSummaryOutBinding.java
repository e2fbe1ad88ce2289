/*
 * Binds the item_chat_consult_summary_out layout with a ConstraintLayout root. bind resolves
 * content, icon_image, outline_view, status_text and title_text in that order. It leaves the
 * labeled block at the first id not found and throws a NullPointerException that names it. inflate
 * builds the view detached and then runs bind.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatConsultSummaryOutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView iconImage;

    /**
     * Refers to the same object as rootView: bind casts the root itself and passes it for both
     * parameters, so this field gives public access to the root.
     */
    @NonNull
    public final ConstraintLayout itemChatConsultSummaryOut;

    @NonNull
    public final View outlineView;

    @NonNull
    public final TextView statusText;

    private ItemChatConsultSummaryOutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull ImageView iconImage, @NonNull ConstraintLayout root, @NonNull View outlineView, @NonNull TextView statusText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.content = content;
        this.iconImage = iconImage;
        this.itemChatConsultSummaryOut = root;
        this.outlineView = outlineView;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatConsultSummaryOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the layout's root params for that container.
        // attachToRoot false keeps the returned view as the item itself.
        View view = inflater.inflate(R.layout.item_chat_consult_summary_out, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatConsultSummaryOutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content != null) {
                id = R.id.icon_image;
                ImageView iconImage = rootView.findViewById(id);
                if (iconImage != null) {
                    // The root is not looked up by id. Casting here makes it both the binding root
                    // and the itemChatConsultSummaryOut field, and a non-ConstraintLayout root
                    // throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.outline_view;
                    View outlineView = rootView.findViewById(id);
                    if (outlineView != null) {
                        id = R.id.status_text;
                        TextView statusText = rootView.findViewById(id);
                        if (statusText != null) {
                            id = R.id.title_text;
                            TextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                return new ItemChatConsultSummaryOutBinding((ConstraintLayout) rootView, content, iconImage, root, outlineView, statusText, titleText);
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
        // id still holds the last id tried. A missing status_text, for example, yields a message
        // naming status_text, and nothing after it is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
