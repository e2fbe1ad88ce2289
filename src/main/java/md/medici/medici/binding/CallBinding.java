/*
 * Gives typed access to the views of the activity_call layout: a ConstraintLayout root holding
 * FloatingActionButtons with TextView labels, several text views, CardView and ImageView pairs, a
 * FrameLayout, a RippleBackground and a Toolbar. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up every required ID in a fixed order, stops at the first null and
 * throws with that ID's resource name. On success the private constructor receives all resolved
 * views and keeps those exposed as public fields, while getRoot returns the root for the caller to
 * attach.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.medici.R;
import com.skyfishjy.library.RippleBackground;

/**
 * View binding for the {@code activity_call} layout.
 */
public final class CallBinding implements ViewBinding {
  /**
   * Same object as callActivity in bind, since that view is just the cast root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * acceptButton, cancelButton, endCallButton, micButton and videoButton are all
   * FloatingActionButtons, each paired with a TextView label field named after it.
   */
  @NonNull
  public final FloatingActionButton acceptButton;

  @NonNull
  public final TextView acceptButtonLabel;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageButton cameraSpeakerButton;

  @NonNull
  public final FloatingActionButton cancelButton;

  @NonNull
  public final TextView cancelButtonLabel;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final TextView endCallButtonLabel;

  @NonNull
  public final TextView endDurationTextView;

  @NonNull
  public final LinearLayout endStatusContainer;

  @NonNull
  public final TextView endStatusTextView;

  /**
   * localView and localNoVideoPlaceholder are distinct CardViews from different IDs, so code can
   * act on each independently.
   */
  @NonNull
  public final CardView localNoVideoPlaceholder;

  @NonNull
  public final CardView localView;

  @NonNull
  public final FloatingActionButton micButton;

  @NonNull
  public final TextView micButtonLabel;

  /**
   * participantNameTextView and toolbarParticipantNameTextView come from different IDs and so are
   * separate views; setting text on one does not change the other.
   */
  @NonNull
  public final TextView participantDescriptionTextView;

  @NonNull
  public final TextView participantNameTextView;

  /**
   * peerQualityContainer with peerQualityImage and selfQualityContainer with selfQualityImage form
   * two parallel CardView-plus-ImageView pairs.
   */
  @NonNull
  public final CardView peerQualityContainer;

  @NonNull
  public final ImageView peerQualityImage;

  /**
   * A FrameLayout rather than a CardView like localView, so only FrameLayout and View methods are
   * available through this field.
   */
  @NonNull
  public final FrameLayout remoteView;

  /**
   * RippleBackground from the com.skyfishjy library.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final CardView selfQualityContainer;

  @NonNull
  public final ImageView selfQualityImage;

  /**
   * toastTextView is a TextView inside this layout, not an android.widget.Toast.
   */
  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView toastTextView;

  /**
   * An androidx.appcompat Toolbar, so it can be passed to AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarDurationTextView;

  /**
   * A LinearLayout; the toolbar text views are separate fields looked up from the root, not
   * reached through this container.
   */
  @NonNull
  public final LinearLayout toolbarInfoContainer;

  @NonNull
  public final TextView toolbarParticipantNameTextView;

  @NonNull
  public final FloatingActionButton videoButton;

  @NonNull
  public final TextView videoButtonLabel;

  /**
   * Receives every view bind resolved, in bind's order, and stores those that have public fields;
   * bottomSpace, callActivity, guideline, iconImageView and topSpace have none. The caller must
   * pass views from one inflated hierarchy.
   */
  private CallBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton acceptButton,
      @NonNull TextView acceptButtonLabel, @NonNull ImageView avatarImageView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout callActivity,
      @NonNull ImageButton cameraSpeakerButton, @NonNull FloatingActionButton cancelButton,
      @NonNull TextView cancelButtonLabel, @NonNull FloatingActionButton endCallButton,
      @NonNull TextView endCallButtonLabel, @NonNull TextView endDurationTextView,
      @NonNull LinearLayout endStatusContainer, @NonNull TextView endStatusTextView,
      @NonNull Guideline guideline, @NonNull ImageView iconImageView,
      @NonNull CardView localNoVideoPlaceholder, @NonNull CardView localView,
      @NonNull FloatingActionButton micButton, @NonNull TextView micButtonLabel,
      @NonNull TextView participantDescriptionTextView, @NonNull TextView participantNameTextView,
      @NonNull CardView peerQualityContainer, @NonNull ImageView peerQualityImage,
      @NonNull FrameLayout remoteView, @NonNull RippleBackground rippleBackground,
      @NonNull CardView selfQualityContainer, @NonNull ImageView selfQualityImage,
      @NonNull TextView statusTextView, @NonNull TextView toastTextView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarDurationTextView, @NonNull LinearLayout toolbarInfoContainer,
      @NonNull TextView toolbarParticipantNameTextView, @NonNull Space topSpace,
      @NonNull FloatingActionButton videoButton, @NonNull TextView videoButtonLabel) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptButtonLabel = acceptButtonLabel;
    this.avatarImageView = avatarImageView;
    this.cameraSpeakerButton = cameraSpeakerButton;
    this.cancelButton = cancelButton;
    this.cancelButtonLabel = cancelButtonLabel;
    this.endCallButton = endCallButton;
    this.endCallButtonLabel = endCallButtonLabel;
    this.endDurationTextView = endDurationTextView;
    this.endStatusContainer = endStatusContainer;
    this.endStatusTextView = endStatusTextView;
    this.localNoVideoPlaceholder = localNoVideoPlaceholder;
    this.localView = localView;
    this.micButton = micButton;
    this.micButtonLabel = micButtonLabel;
    this.participantDescriptionTextView = participantDescriptionTextView;
    this.participantNameTextView = participantNameTextView;
    this.peerQualityContainer = peerQualityContainer;
    this.peerQualityImage = peerQualityImage;
    this.remoteView = remoteView;
    this.rippleBackground = rippleBackground;
    this.selfQualityContainer = selfQualityContainer;
    this.selfQualityImage = selfQualityImage;
    this.statusTextView = statusTextView;
    this.toastTextView = toastTextView;
    this.toolbar = toolbar;
    this.toolbarDurationTextView = toolbarDurationTextView;
    this.toolbarInfoContainer = toolbarInfoContainer;
    this.toolbarParticipantNameTextView = toolbarParticipantNameTextView;
    this.videoButton = videoButton;
    this.videoButtonLabel = videoButtonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when a parent is given, so parent only provides layout params;
    // addView then attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the ID
    // that failed.
    int id;
    // Each break leaves the block at the first null lookup, and views are checked in the listed
    // order: if both accept_button and video_button are missing, only accept_button is reported.
    missingId: {
      id = R.id.accept_button;
      FloatingActionButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_button_label;
      TextView acceptButtonLabel = rootView.findViewById(id);
      if (acceptButtonLabel == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      // bottom_space, guideline, icon_image_view and top_space must all be present for binding to
      // succeed, though getRoot and the public fields give no access to them.
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this cast throws ClassCastException rather
      // than the missing-view exception if the layout root is not a ConstraintLayout.
      ConstraintLayout callActivity = (ConstraintLayout) rootView;

      id = R.id.camera_speaker_button;
      ImageButton cameraSpeakerButton = rootView.findViewById(id);
      if (cameraSpeakerButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      FloatingActionButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_label;
      TextView cancelButtonLabel = rootView.findViewById(id);
      if (cancelButtonLabel == null) {
        break missingId;
      }

      id = R.id.end_call_button;
      FloatingActionButton endCallButton = rootView.findViewById(id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.end_call_button_label;
      TextView endCallButtonLabel = rootView.findViewById(id);
      if (endCallButtonLabel == null) {
        break missingId;
      }

      id = R.id.end_duration_text_view;
      TextView endDurationTextView = rootView.findViewById(id);
      if (endDurationTextView == null) {
        break missingId;
      }

      id = R.id.end_status_container;
      LinearLayout endStatusContainer = rootView.findViewById(id);
      if (endStatusContainer == null) {
        break missingId;
      }

      id = R.id.end_status_text_view;
      TextView endStatusTextView = rootView.findViewById(id);
      if (endStatusTextView == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is a helper view, but it is still required here like any
      // other ID.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.local_no_video_placeholder;
      CardView localNoVideoPlaceholder = rootView.findViewById(id);
      if (localNoVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.local_view;
      CardView localView = rootView.findViewById(id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.mic_button;
      FloatingActionButton micButton = rootView.findViewById(id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.mic_button_label;
      TextView micButtonLabel = rootView.findViewById(id);
      if (micButtonLabel == null) {
        break missingId;
      }

      id = R.id.participant_description_text_view;
      TextView participantDescriptionTextView = rootView.findViewById(id);
      if (participantDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.participant_name_text_view;
      TextView participantNameTextView = rootView.findViewById(id);
      if (participantNameTextView == null) {
        break missingId;
      }

      id = R.id.peer_quality_container;
      CardView peerQualityContainer = rootView.findViewById(id);
      if (peerQualityContainer == null) {
        break missingId;
      }

      id = R.id.peer_quality_image;
      ImageView peerQualityImage = rootView.findViewById(id);
      if (peerQualityImage == null) {
        break missingId;
      }

      id = R.id.remote_view;
      FrameLayout remoteView = rootView.findViewById(id);
      if (remoteView == null) {
        break missingId;
      }

      // The generic findViewById infers RippleBackground, so a view of another class at this ID
      // throws ClassCastException on assignment instead of being treated as missing.
      id = R.id.ripple_background;
      RippleBackground rippleBackground = rootView.findViewById(id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.self_quality_container;
      CardView selfQualityContainer = rootView.findViewById(id);
      if (selfQualityContainer == null) {
        break missingId;
      }

      id = R.id.self_quality_image;
      ImageView selfQualityImage = rootView.findViewById(id);
      if (selfQualityImage == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.toast_text_view;
      TextView toastTextView = rootView.findViewById(id);
      if (toastTextView == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the wizard layout, but findViewById searches only rootView
      // and its descendants, so only this hierarchy is matched.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_duration_text_view;
      TextView toolbarDurationTextView = rootView.findViewById(id);
      if (toolbarDurationTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_info_container;
      LinearLayout toolbarInfoContainer = rootView.findViewById(id);
      if (toolbarInfoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_participant_name_text_view;
      TextView toolbarParticipantNameTextView = rootView.findViewById(id);
      if (toolbarParticipantNameTextView == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.video_button;
      FloatingActionButton videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_button_label;
      TextView videoButtonLabel = rootView.findViewById(id);
      if (videoButtonLabel == null) {
        break missingId;
      }

      // The root is cast again for the constructor; the same cast already succeeded for
      // callActivity, so it cannot fail here.
      return new CallBinding((ConstraintLayout) rootView, acceptButton, acceptButtonLabel,
          avatarImageView, bottomSpace, callActivity, cameraSpeakerButton, cancelButton,
          cancelButtonLabel, endCallButton, endCallButtonLabel, endDurationTextView,
          endStatusContainer, endStatusTextView, guideline, iconImageView, localNoVideoPlaceholder,
          localView, micButton, micButtonLabel, participantDescriptionTextView,
          participantNameTextView, peerQualityContainer, peerQualityImage, remoteView,
          rippleBackground, selfQualityContainer, selfQualityImage, statusTextView, toastTextView,
          toolbar, toolbarDurationTextView, toolbarInfoContainer, toolbarParticipantNameTextView,
          topSpace, videoButton, videoButtonLabel);
    }
    // getResourceName turns the failing id into package:type/entry form, e.g. a missing mic_button
    // gives a message ending in id/mic_button.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as this exception rather than as a null field, which is why every
    // field can be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
