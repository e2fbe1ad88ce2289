/*
 * Wraps the chat screen's layout in a ViewBinding that holds typed references to its views. The
 * inflate overloads inflate R.layout.activity_chat and pass the resulting View to bind. bind looks
 * up every required ID under that root in a fixed order and builds the binding only when all of
 * them are found. Three included sub-layouts (call_control, progress_bar_container and sms_chat)
 * are wrapped in their own binding classes instead of being kept as plain Views. The first ID that
 * is not found stops the lookup and is named in a NullPointerException, and every field is final
 * and set once by the private constructor.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;
import md.medici.medici.views.VerticalViewPager;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every public field
 * is therefore a view that bind has already checked for non-null.
 */
public final class ActivityChatBinding implements ViewBinding {
    /**
     * The inflated root view. getRoot returns it, and it is the same object as mainLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView attachmentsCardView;

    @NonNull
    public final MediciRecyclerView attachmentsRecyclerView;

    @NonNull
    public final View availabilityIndicator;

    @NonNull
    public final ShapeableImageView avatarImageView;

    @NonNull
    public final CardView bottomBar;

    /**
     * A nested binding over the call_control include rather than the include's View, so callers
     * reach the controls inside it through this object.
     */
    @NonNull
    public final ConsultControlsBinding callControl;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final VerticalViewPager descriptionViewPager;

    @NonNull
    public final ImageButton disclosureButton;

    /**
     * Assigned from the root view cast to ConstraintLayout, so mainLayout == getRoot(); changing
     * one layout's properties changes the other.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView participantNameTextView;

    @NonNull
    public final CardView previewCardView;

    @NonNull
    public final FrameLayout previewContainer;

    /**
     * Holds the FrameProgressBinding for the progress_bar_container include, not the include's
     * root View.
     */
    @NonNull
    public final FrameProgressBinding progressBarContainer;

    @NonNull
    public final MediciRecyclerView recyclerView;

    @NonNull
    public final CardView secondaryBar;

    /**
     * Despite its name, this field is typed as a WaitingRoomInviteBinding built from the view with
     * ID sms_chat.
     */
    @NonNull
    public final WaitingRoomInviteBinding smsChat;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topDivider;

    @NonNull
    public final RelativeLayout unreadMessagesBar;

    @NonNull
    public final TextView unreadMessagesValue;

    @NonNull
    public final ImageView warningImageView;

    /**
     * appBarLayout, toolbarLayout and unreadMessagesLabel are required by bind but are not stored
     * in any field. Passing them here only ties their presence to construction.
     */
    private ActivityChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CardView attachmentsCardView,
            @NonNull MediciRecyclerView attachmentsRecyclerView,
            @NonNull View availabilityIndicator, @NonNull ShapeableImageView avatarImageView,
            @NonNull CardView bottomBar, @NonNull ConsultControlsBinding callControl,
            @NonNull TextView descriptionTextView, @NonNull VerticalViewPager descriptionViewPager,
            @NonNull ImageButton disclosureButton, @NonNull ConstraintLayout containerLayout,
            @NonNull TextView participantNameTextView, @NonNull CardView previewCardView,
            @NonNull FrameLayout previewContainer,
            @NonNull FrameProgressBinding progressBarContainer,
            @NonNull MediciRecyclerView recyclerView, @NonNull CardView secondaryBar,
            @NonNull WaitingRoomInviteBinding smsChat, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarLayout, @NonNull View topDivider,
            @NonNull RelativeLayout unreadMessagesBar, @NonNull TextView unreadMessagesLabel,
            @NonNull TextView unreadMessagesValue, @NonNull ImageView warningImageView) {
        this.root = rootView;
        this.attachmentsCardView = attachmentsCardView;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.availabilityIndicator = availabilityIndicator;
        this.avatarImageView = avatarImageView;
        this.bottomBar = bottomBar;
        this.callControl = callControl;
        this.descriptionTextView = descriptionTextView;
        this.descriptionViewPager = descriptionViewPager;
        this.disclosureButton = disclosureButton;
        this.mainLayout = containerLayout;
        this.participantNameTextView = participantNameTextView;
        this.previewCardView = previewCardView;
        this.previewContainer = previewContainer;
        this.progressBarContainer = progressBarContainer;
        this.recyclerView = recyclerView;
        this.secondaryBar = secondaryBar;
        this.smsChat = smsChat;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.unreadMessagesBar = unreadMessagesBar;
        this.unreadMessagesValue = unreadMessagesValue;
        this.warningImageView = warningImageView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific API without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks each required ID in a fixed order and descends one nesting level per view it finds,
     * so the return statement is reached only when every lookup succeeded. Any exception thrown by
     * the nested bind calls for the included layouts propagates out of this method unchanged.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup that was just attempted. When a check fails, control
        // drops to the throw at the end with id still naming the missing view.
        int id;
        id = R.id.app_bar_layout;
        // This view is required but is passed only to the constructor, which does not keep it.
        AppBarLayout appBarLayout = rootView.findViewById(id);
        if (appBarLayout != null) {
            id = R.id.attachments_card_view;
            CardView attachmentsCardView = rootView.findViewById(id);
            if (attachmentsCardView != null) {
                id = R.id.attachments_recycler_view;
                MediciRecyclerView attachmentsRecyclerView = rootView.findViewById(id);
                if (attachmentsRecyclerView != null) {
                    id = R.id.availability_indicator;
                    View availabilityIndicator = rootView.findViewById(id);
                    if (availabilityIndicator != null) {
                        id = R.id.avatar_image_view;
                        ShapeableImageView avatarImageView = rootView.findViewById(id);
                        if (avatarImageView != null) {
                            id = R.id.bottom_bar;
                            CardView bottomBar = rootView.findViewById(id);
                            if (bottomBar != null) {
                                id = R.id.call_control;
                                // call_control is an included layout. Only its root is found here;
                                // its inner views are resolved by ConsultControlsBinding.bind
                                // under that root.
                                View callControl = rootView.findViewById(id);
                                if (callControl != null) {
                                    // The include is bound as soon as its root is found, before
                                    // any of the later IDs are checked.
                                    ConsultControlsBinding callControl_ = ConsultControlsBinding.bind(callControl);
                                    id = R.id.description_text_view;
                                    TextView descriptionTextView = rootView.findViewById(id);
                                    if (descriptionTextView != null) {
                                        id = R.id.description_view_pager;
                                        VerticalViewPager descriptionViewPager = rootView.findViewById(id);
                                        if (descriptionViewPager != null) {
                                            id = R.id.disclosure_button;
                                            ImageButton disclosureButton = rootView.findViewById(id);
                                            if (disclosureButton != null) {
                                                // The root itself serves as the container layout, so
                                                // no lookup is needed. The cast throws
                                                // ClassCastException if the inflated root is not a
                                                // ConstraintLayout.
                                                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                                                id = R.id.participant_name_text_view;
                                                TextView participantNameTextView = rootView.findViewById(id);
                                                if (participantNameTextView != null) {
                                                    id = R.id.preview_card_view;
                                                    CardView previewCardView = rootView.findViewById(id);
                                                    if (previewCardView != null) {
                                                        id = R.id.preview_container;
                                                        FrameLayout previewContainer = rootView.findViewById(id);
                                                        if (previewContainer != null) {
                                                            id = R.id.progress_bar_container;
                                                            View progressBarContainer = rootView.findViewById(id);
                                                            if (progressBarContainer != null) {
                                                                // progress_bar_container is an include too. Its root
                                                                // is handed to FrameProgressBinding.bind, and the
                                                                // resulting binding is stored, not the View.
                                                                FrameProgressBinding progressBarContainer_ = FrameProgressBinding.bind(progressBarContainer);
                                                                id = R.id.recycler_view;
                                                                MediciRecyclerView recyclerView = rootView.findViewById(id);
                                                                if (recyclerView != null) {
                                                                    id = R.id.secondary_bar;
                                                                    CardView secondaryBar = rootView.findViewById(id);
                                                                    if (secondaryBar != null) {
                                                                        id = R.id.sms_chat;
                                                                        View smsChat = rootView.findViewById(id);
                                                                        if (smsChat != null) {
                                                                            // sms_chat is an included layout as well; its root
                                                                            // is wrapped by WaitingRoomInviteBinding and only
                                                                            // that binding is kept.
                                                                            WaitingRoomInviteBinding smsChat_ = WaitingRoomInviteBinding.bind(smsChat);
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = rootView.findViewById(id);
                                                                            if (toolbar != null) {
                                                                                // The top_container view must exist but is kept only
                                                                                // as the unstored toolbarLayout constructor
                                                                                // argument.
                                                                                id = R.id.top_container;
                                                                                FrameLayout toolbarLayout = rootView.findViewById(id);
                                                                                if (toolbarLayout != null) {
                                                                                    id = R.id.top_divider;
                                                                                    View topDivider = rootView.findViewById(id);
                                                                                    if (topDivider != null) {
                                                                                        id = R.id.unread_messages_bar;
                                                                                        RelativeLayout unreadMessagesBar = rootView.findViewById(id);
                                                                                        if (unreadMessagesBar != null) {
                                                                                            // The label is checked for presence, but only
                                                                                            // unreadMessagesValue is stored; the label itself is
                                                                                            // not kept.
                                                                                            id = R.id.unread_messages_label;
                                                                                            TextView unreadMessagesLabel = rootView.findViewById(id);
                                                                                            if (unreadMessagesLabel != null) {
                                                                                                id = R.id.unread_messages_value;
                                                                                                TextView unreadMessagesValue = rootView.findViewById(id);
                                                                                                if (unreadMessagesValue != null) {
                                                                                                    id = R.id.warning_image_view;
                                                                                                    ImageView warningImageView = rootView.findViewById(id);
                                                                                                    if (warningImageView != null) {
                                                                                                        // rootView is cast a second time here, yielding the
                                                                                                        // same object as containerLayout, so root and
                                                                                                        // mainLayout end up identical.
                                                                                                        return new ActivityChatBinding((ConstraintLayout) rootView, appBarLayout,
                                                                                                                attachmentsCardView, attachmentsRecyclerView, availabilityIndicator,
                                                                                                                avatarImageView, bottomBar, callControl_, descriptionTextView,
                                                                                                                descriptionViewPager, disclosureButton, containerLayout,
                                                                                                                participantNameTextView, previewCardView, previewContainer,
                                                                                                                progressBarContainer_, recyclerView, secondaryBar, smsChat_,
                                                                                                                toolbar, toolbarLayout, topDivider, unreadMessagesBar,
                                                                                                                unreadMessagesLabel, unreadMessagesValue, warningImageView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first. For example, if every view up to the toolbar
        // exists but the toolbar does not, id is R.id.toolbar and the message names that entry;
        // views after it in the order are never looked up.
        String name = rootView.getResources().getResourceName(id);
        // Reports a missing layout view as a NullPointerException carrying the full resource name,
        // rather than returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Passes a null parent, so LayoutInflater cannot build layout params for the root from its
     * layout_ attributes, and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int recId = R.layout.activity_chat;
        // The parent is passed with attachToRoot false so that its type still decides the root's
        // LayoutParams. The actual attaching is left to the next step, which lets bind always
        // receive the inflated root rather than the parent.
        View view = inflater.inflate(recId, parent, false);
        // Attaches by hand only when asked. In that case parent must be non-null, because addView
        // is called on it directly.
        if (attachToParent)
            parent.addView(view);
        // Wires up the views of the freshly inflated root; a missing view in the layout surfaces
        // here as bind's NullPointerException.
        return bind(view);
    }
}
