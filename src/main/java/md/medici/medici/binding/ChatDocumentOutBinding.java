/*
 * Binds the outgoing document chat item. inflate builds item_chat_message_document_out and passes
 * its root to bind, which looks up every child view in a fixed order and builds the binding. All
 * eighteen lookups must succeed; otherwise bind stops at the first gap and throws a
 * NullPointerException carrying that view's resource name. The root returned by getRoot is the
 * same ConstraintLayout object stored as contentLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ChatDocumentOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ackImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView privateIcon;

  @NonNull
  public final TextView privateLabel;

  @NonNull
  public final View privateView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final ImageView sentImage;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ChatDocumentOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ackImage,
      @NonNull Barrier barrier, @NonNull View bottomBar, @NonNull TextView dateText,
      @NonNull TextView durationText, @NonNull ImageView errorIcon,
      @NonNull MaterialCardView imageContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar percentProgressBar,
      @NonNull TextView percentTextView, @NonNull ImageView playButton,
      @NonNull ImageView privateIcon, @NonNull TextView privateLabel, @NonNull View privateView,
      @NonNull ProgressBar progressBar, @NonNull TextView retryText, @NonNull ImageView sentImage,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.ackImage = ackImage;
    this.dateText = dateText;
    this.durationText = durationText;
    this.errorIcon = errorIcon;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.playButton = playButton;
    this.privateIcon = privateIcon;
    this.privateLabel = privateLabel;
    this.privateView = privateView;
    this.retryTextView = retryText;
    this.sentImage = sentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDocumentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets LayoutInflater create layout params
    // matching that parent. addView runs only on request, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_chat_message_document_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDocumentOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null the break leaves id naming
      // exactly that view. For example, with ack_image present and barrier absent, id holds
      // R.id.barrier and the exception names barrier.
      id = R.id.ack_image;
      // findViewById is generic, so a view with this id but of another class fails the assignment
      // with ClassCastException and never reaches the null check.
      ImageView ackImage = rootView.findViewById(R.id.ack_image);
      if (ackImage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationText = rootView.findViewById(R.id.duration_text_view);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(R.id.error_icon);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaterialCardView imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is the root itself cast to ConstraintLayout, not a looked-up child. It needs
      // no null check and sets no id, and a root of another class throws ClassCastException here
      // instead of the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.percent_progress_bar;
      // This is the ProgressBar class from md.medici.medici.views, not the platform widget, so the
      // view under percent_progress_bar must be of that class or a subclass.
      ProgressBar percentProgressBar = rootView.findViewById(R.id.percent_progress_bar);
      if (percentProgressBar == null) {
        break missingId;
      }

      id = R.id.percent_text_view;
      TextView percentTextView = rootView.findViewById(R.id.percent_text_view);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = rootView.findViewById(R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.private_icon;
      ImageView privateIcon = rootView.findViewById(R.id.private_icon);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.private_label;
      TextView privateLabel = rootView.findViewById(R.id.private_label);
      if (privateLabel == null) {
        break missingId;
      }

      id = R.id.private_view;
      View privateView = rootView.findViewById(R.id.private_view);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_text_view;
      TextView retryText = rootView.findViewById(R.id.retry_text_view);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.sent_image;
      ImageView sentImage = rootView.findViewById(R.id.sent_image);
      if (sentImage == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above succeeded, so no argument passed here is
      // null.
      return new ChatDocumentOutBinding((ConstraintLayout) rootView, ackImage, barrier, bottomBar,
          dateText, durationText, errorIcon, imageContainer, imageView,
          contentLayout, percentProgressBar, percentTextView, playButton, privateIcon,
          privateLabel, privateView, progressBar, retryText, sentImage, videoContainer);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and the
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
