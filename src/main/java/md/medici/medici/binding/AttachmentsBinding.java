/*
 * Wraps an already inflated view whose root is a LinearLayout, finding its attachments list and
 * title children once so callers can reach them through public fields. Unlike most bindings here
 * it has no inflate method, so callers must inflate the layout themselves and pass its root to
 * bind.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.medici.R;

import androidx.viewbinding.ViewBinding;
import md.medici.medici.utils.MediciRecyclerView;

public final class AttachmentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MediciRecyclerView attachmentsList;
    @NonNull
    public final TextView attachmentsTitle;

    private AttachmentsBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout,
            @NonNull MediciRecyclerView attachmentsList, @NonNull TextView attachmentsTitle) {
        this.root = root;
        this.attachmentsList = attachmentsList;
        this.attachmentsTitle = attachmentsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AttachmentsBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
            // ClassCastException rather than the missing-view error.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.attachments_list;
            MediciRecyclerView attachmentsList = rootView.findViewById(id);
            if (attachmentsList == null) {
                break missingId;
            }

            id = R.id.attachments_title;
            TextView attachmentsTitle = rootView.findViewById(id);
            if (attachmentsTitle == null) {
                break missingId;
            }

            return new AttachmentsBinding((LinearLayout) rootView, linearLayout, attachmentsList, attachmentsTitle);
        }
        // id still holds the ID of the lookup that failed, so the message names the first missing
        // view in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
