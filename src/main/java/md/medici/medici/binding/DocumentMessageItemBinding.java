/*
 * Binds the item_chat_message_document_in layout, a ConstraintLayout row for a document or media
 * message in a chat. bind walks fourteen descendant IDs plus the avatar_container include in a
 * fixed order and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first one missing. Of the views it finds, only part are kept as
 * public fields; the rest must exist but are accepted and dropped by the constructor. The root
 * view is exposed twice, through getRoot and through itemChatMessageDocumentIn.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class DocumentMessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView authorText;

    /**
     * Holds the AvatarStatusBinding wrapping the avatar_container include, not the include's root
     * View.
     */
    @NonNull
    public final AvatarStatusBinding avatarContainer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final MaterialCardView imageContainer;

    @NonNull
    public final ImageView imageView;

    /**
     * Set from the root view cast to ConstraintLayout, so itemChatMessageDocumentIn == getRoot().
     */
    @NonNull
    public final ConstraintLayout itemChatMessageDocumentIn;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView privateIcon;

    @NonNull
    public final TextView privateLabel;

    /**
     * Kept as a plain View, so callers can only use View-level API such as visibility on it
     * without a cast.
     */
    @NonNull
    public final View privateView;

    // Some views are required to be present but are not kept as fields.
    private DocumentMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
            @NonNull AvatarStatusBinding avatarContainer, @NonNull View bottomBar,
            @NonNull TextView dateText, @NonNull TextView durationTextView,
            @NonNull ImageView errorIcon, @NonNull MaterialCardView imageContainer,
            @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar percentProgressBar, @NonNull TextView percentTextView,
            @NonNull ImageView playButton, @NonNull ImageView privateIcon,
            @NonNull TextView privateLabel, @NonNull View privateView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout videoContainer) {
        // bottomBar, errorIcon, percentProgressBar, percentTextView, progressBar and
        // videoContainer have no assignment below, so callers cannot reach them through this
        // binding.
        this.root = rootView;
        this.authorText = authorText;
        this.avatarContainer = avatarContainer;
        this.dateText = dateText;
        this.durationTextView = durationTextView;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.itemChatMessageDocumentIn = contentLayout;
        this.playButton = playButton;
        this.privateIcon = privateIcon;
        this.privateLabel = privateLabel;
        this.privateView = privateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each found view opens one more nesting level, and the return statement sits at the innermost
     * level. A single missing ID therefore skips every later lookup and falls through to the throw
     * at the end.
     */
    @NonNull
    public static DocumentMessageItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the throw it names the lookup that failed.
        int id;
        id = R.id.author_text;
        TextView authorText = rootView.findViewById(id);
        if (authorText != null) {
            id = R.id.avatar_container;
            // This is an included layout. Its root is found by the include's ID, and
            // AvatarStatusBinding then resolves its inner views under that root, not under
            // rootView.
            View container = rootView.findViewById(id);
            if (container != null) {
                // Runs before bottom_bar and the later IDs are checked, so an exception from
                // AvatarStatusBinding.bind takes precedence over a later missing view.
                AvatarStatusBinding avatarContainer = AvatarStatusBinding.bind(container);
                id = R.id.bottom_bar;
                View bottomBar = rootView.findViewById(id);
                if (bottomBar != null) {
                    id = R.id.date_text;
                    TextView dateText = rootView.findViewById(id);
                    if (dateText != null) {
                        id = R.id.duration_text_view;
                        TextView durationTextView = rootView.findViewById(id);
                        if (durationTextView != null) {
                            id = R.id.error_icon;
                            ImageView errorIcon = rootView.findViewById(id);
                            if (errorIcon != null) {
                                id = R.id.image_container;
                                MaterialCardView imageContainer = rootView.findViewById(id);
                                if (imageContainer != null) {
                                    id = R.id.image_view;
                                    ImageView imageView = rootView.findViewById(id);
                                    if (imageView != null) {
                                        // The root itself is the content layout, so no lookup is
                                        // needed. The cast throws ClassCastException if the root
                                        // is not a ConstraintLayout.
                                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                        id = R.id.percent_progress_bar;
                                        // This is the ProgressBar type from
                                        // md.medici.medici.views, not android.widget.ProgressBar;
                                        // a view of another class with this ID fails at this
                                        // assignment.
                                        ProgressBar percentProgressBar = rootView.findViewById(id);
                                        if (percentProgressBar != null) {
                                            id = R.id.percent_text_view;
                                            TextView percentTextView = rootView.findViewById(id);
                                            if (percentTextView != null) {
                                                id = R.id.play_button;
                                                ImageView playButton = rootView.findViewById(id);
                                                if (playButton != null) {
                                                    id = R.id.private_icon;
                                                    ImageView privateIcon = rootView.findViewById(id);
                                                    if (privateIcon != null) {
                                                        id = R.id.private_label;
                                                        TextView privateLabel = rootView.findViewById(id);
                                                        if (privateLabel != null) {
                                                            id = R.id.private_view;
                                                            View privateView = rootView.findViewById(id);
                                                            if (privateView != null) {
                                                                id = R.id.progress_bar;
                                                                ProgressBar progressBar = rootView.findViewById(id);
                                                                if (progressBar != null) {
                                                                    id = R.id.video_container;
                                                                    FrameLayout videoContainer = rootView.findViewById(id);
                                                                    if (videoContainer != null) {
                                                                        // rootView is cast again here, yielding the same
                                                                        // object as contentLayout, so root and
                                                                        // itemChatMessageDocumentIn are identical.
                                                                        return new DocumentMessageItemBinding((ConstraintLayout) rootView, authorText, avatarContainer,
                                                                                bottomBar, dateText, durationTextView, errorIcon,
                                                                                imageContainer, imageView, contentLayout, percentProgressBar,
                                                                                percentTextView, playButton, privateIcon, privateLabel,
                                                                                privateView, progressBar, videoContainer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. For example, if every view through image_view exists but
        // percent_progress_bar does not, id is R.id.percent_progress_bar and the message names it.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static DocumentMessageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.item_chat_message_document_in;
        // attachToRoot is false, so the inflated root is returned and passed to bind; the parent
        // only shapes the root's LayoutParams.
        View view = inflater.inflate(recId, parent, false);
        // Attaching is done by hand only on request, and it requires a non-null parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
