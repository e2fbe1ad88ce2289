/*
 * Gives typed access to the views of the announcement details fragment: an announcement image, an
 * avatar, name, specialty and date texts, the message content, a disclosure button and a scroll
 * view, plus a nested binding for the button panel. inflate builds the view tree from the layout
 * and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind checks ten
 * ids in a fixed order and throws a NullPointerException naming the first one that has no view.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class AnnouncementDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, cast from the view given to bind; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView announcementImage;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Built by ButtonPanelBinding.bind from the button_panel sub-tree found under the root.
     */
    @NonNull
    public final ButtonPanelBinding buttonPanel;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageButton disclosureButton;

    @NonNull
    public final LinearLayout messageContent;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView specialtyTextView;

    /**
     * Called only from bind once every lookup has succeeded, so no argument is null.
     */
    private AnnouncementDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView announcementImage, @NonNull ShapeableImageView avatar,
            @NonNull ButtonPanelBinding buttonPanel, @NonNull TextView dateTextView,
            @NonNull ImageButton disclosureButton, @NonNull LinearLayout messageContent,
            @NonNull TextView nameTextView, @NonNull ScrollView scrollView,
            @NonNull TextView specialtyTextView, @NonNull View topDelimiter) {
        this.rootView = rootView;
        this.announcementImage = announcementImage;
        this.avatar = avatar;
        this.buttonPanel = buttonPanel;
        this.dateTextView = dateTextView;
        this.disclosureButton = disclosureButton;
        this.messageContent = messageContent;
        this.nameTextView = nameTextView;
        this.scrollView = scrollView;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so inflate returns the layout's
        // own root for bind. The parent, if any, only supplies layout params and is added to
        // afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_announcement_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementDetailsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.announcement_image;
            ShapeableImageView announcementImage = rootView.findViewById(id);
            if (announcementImage == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.button_panel;
            View buttonPanel = rootView.findViewById(id);
            if (buttonPanel == null) {
                break missingId;
            }
            // The panel view goes on to ButtonPanelBinding's own bind, which always receives a non-null
            // view here.
            ButtonPanelBinding buttonPanel1 = ButtonPanelBinding.bind(buttonPanel);

            id = R.id.date_text_view;
            TextView dateTextView = rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.disclosure_button;
            ImageButton disclosureButton = rootView.findViewById(id);
            if (disclosureButton == null) {
                break missingId;
            }

            id = R.id.message_content;
            LinearLayout messageContent = rootView.findViewById(id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.specialty_text_view;
            TextView specialtyTextView = rootView.findViewById(id);
            if (specialtyTextView == null) {
                break missingId;
            }

            // The top_delimiter lookup is required like the others: a layout without it makes bind
            // throw even when every other view is present.
            id = R.id.top_delimiter;
            View topDelimiter = rootView.findViewById(id);
            if (topDelimiter == null) {
                break missingId;
            }

            // The root cast happens here, after all lookups, so a root that is not a LinearLayout
            // throws ClassCastException only once every id was found.
            return new AnnouncementDetailsBinding((LinearLayout) rootView, announcementImage,
                    avatar, buttonPanel1, dateTextView, disclosureButton, messageContent,
                    nameTextView, scrollView, specialtyTextView, topDelimiter);
        }
        // id is the last id tried, the one whose lookup returned null. For example, with both
        // avatar and scroll_view absent, the message names avatar, since avatar is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
