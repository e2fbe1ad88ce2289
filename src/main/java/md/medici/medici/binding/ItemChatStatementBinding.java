/*
 * Binds the item_chat_statement card layout, which has a title, message, date, icon and two
 * MaterialButtons. inflate creates the card under a parent, attaching only on request, and passes
 * it to bind. bind looks up eight ids in order and treats the root itself as the card, so the root
 * must be a MaterialCardView. If any id is absent, bind throws with that id's resource name
 * instead of returning.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.medici.R;

/**
 * Both getRoot() and itemChatStatement return the same MaterialCardView instance.
 */
public final class ItemChatStatementBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView dateText;

    /**
     * Set from the root itself, not from a lookup, so this card cannot be reported as missing.
     */
    @NonNull
    public final MaterialCardView itemChatStatement;

    @NonNull
    public final ImageView itemIcon;

    /**
     * Found under the id learn_more, not learn_more_button, so renaming that id in the layout
     * breaks this binding.
     */
    @NonNull
    public final MaterialButton learnMoreButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the barrier and the inner content layout so bind can require them, but neither is
     * stored.
     */
    private ItemChatStatementBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton button, @NonNull Barrier buttons,
            @NonNull ConstraintLayout content, @NonNull TextView dateText,
            @NonNull MaterialCardView card, @NonNull ImageView itemIcon,
            @NonNull MaterialButton learnMoreButton, @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.dateText = dateText;
        this.itemChatStatement = card;
        this.itemIcon = itemIcon;
        this.learnMoreButton = learnMoreButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists. Item rows are expected to be inflated against a parent
     * so that its layout params apply.
     */
    @NonNull
    public static ItemChatStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and calling addView separately keeps attaching
        // optional; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_chat_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatStatementBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.buttons;
            // The barrier must be present even though it is not exposed; a layout without it is
            // rejected.
            Barrier buttons = rootView.findViewById(id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            // Cast without an id check, so this step never breaks out. A root of another type
            // throws ClassCastException here, before item_icon is checked.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.item_icon;
            ImageView itemIcon = rootView.findViewById(id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.learn_more;
            MaterialButton learnMoreButton = rootView.findViewById(id);
            if (learnMoreButton == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is passed twice, once as the binding root and once as the card, so both
            // references point to the same view.
            return new ItemChatStatementBinding((MaterialCardView) rootView, button, buttons,
                    content, dateText, card, itemIcon, learnMoreButton, messageText, titleText);
        }
        // For example, if message_text is missing, id holds R.id.message_text when control arrives
        // here, and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
