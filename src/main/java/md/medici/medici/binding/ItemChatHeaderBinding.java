/*
 * Binds the chat header item layout, the doctor summary shown at the top of a chat, to typed
 * fields. inflate builds the tree from item_chat_header and passes the root to bind. bind resolves
 * the avatar, its container, the intro layout and the text and indicator views in order. It uses
 * the root itself as rootLayout instead of looking it up. The first missing ID produces a
 * NullPointerException naming it. Callers fill in the avatar, name, specialty, response time,
 * intro text and online indicator.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

public final class ItemChatHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView introTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView onlineIndicator;

    @NonNull
    public final TextView responseTimeTextView;

    @NonNull
    public final TextView specialtyTextView;

    /**
     * rootView and rootLayout are the same LinearLayout when built by bind. The avatar container,
     * intro layout and rootLayout are accepted but not stored.
     */
    private ItemChatHeaderBinding(@NonNull LinearLayout rootView,
                                  @NonNull ShapeableImageView avatar,
                                  @NonNull FrameLayout avatarContainer,
                                  @NonNull LinearLayout introLayout,
                                  @NonNull TextView introTextView,
                                  @NonNull LinearLayout rootLayout,
                                  @NonNull TextView nameTextView, @NonNull ImageView onlineIndicator,
                                  @NonNull TextView responseTimeTextView,
                                  @NonNull TextView specialtyTextView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.introTextView = introTextView;
        this.nameTextView = nameTextView;
        this.onlineIndicator = onlineIndicator;
        this.responseTimeTextView = responseTimeTextView;
        this.specialtyTextView = specialtyTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the item root. Adding it to the parent is
        // optional and done separately.
        View root = inflater.inflate(R.layout.item_chat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHeaderBinding bind(@NonNull View rootView) {
        // id always names the lookup under way, so a failed check can report it once control
        // leaves the labeled block.
        int id;
        missingId:
        {
            id = R.id.avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_container;
            FrameLayout avatarContainer = rootView.findViewById(id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.intro_layout;
            LinearLayout introLayout = rootView.findViewById(id);
            if (introLayout == null) {
                break missingId;
            }

            id = R.id.intro_text_view;
            TextView introTextView = rootView.findViewById(id);
            if (introTextView == null) {
                break missingId;
            }

            // The root is not searched by ID, so it can never be the reported missing view. The
            // cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.name_text_view;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.online_indicator;
            ImageView onlineIndicator = rootView.findViewById(id);
            if (onlineIndicator == null) {
                break missingId;
            }

            id = R.id.response_time_text_view;
            TextView responseTimeTextView = rootView.findViewById(id);
            if (responseTimeTextView == null) {
                break missingId;
            }

            id = R.id.specialty_text_view;
            TextView specialtyTextView = rootView.findViewById(id);
            if (specialtyTextView == null) {
                break missingId;
            }

            // rootLayout appears twice in this call, once as the binding's root and once as the
            // rootLayout argument.
            return new ItemChatHeaderBinding(rootLayout, avatar, avatarContainer, introLayout,
                    introTextView, rootLayout, nameTextView, onlineIndicator, responseTimeTextView,
                    specialtyTextView);
        }
        // The numeric ID of the missing child is converted to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
