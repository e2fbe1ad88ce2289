/*
 * Binds a small invite section with two image buttons and a top line. It offers only bind, over a
 * view that already exists, so it is used on an included view. bind requires all three children
 * and throws on the first one absent, naming it by resource name; the top line is checked but not
 * kept.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class WaitingRoomInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView smsAddColleagueButton;

  /**
   * Both image fields come from ids of the same names, sms_add_colleague_button and
   * waiting_room_invite_button.
   */
  @NonNull
  public final ImageView waitingRoomInviteButton;

  /**
   * topLine is received so that bind can require it, but it is not stored.
   */
  private WaitingRoomInviteBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView smsAddColleagueButton, @NonNull View topLine,
      @NonNull ImageView waitingRoomInviteButton) {
    this.root = root;
    this.smsAddColleagueButton = smsAddColleagueButton;
    this.waitingRoomInviteButton = waitingRoomInviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaitingRoomInviteBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is sms_add_colleague_button, top_line, waiting_room_invite_button, which
    // decides which id is named when several are absent.
    missingId: {
      id = R.id.sms_add_colleague_button;
      ImageView smsAddColleagueButton = (ImageView) rootView.findViewById(id);
      if (smsAddColleagueButton == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.waiting_room_invite_button;
      ImageView waitingRoomInviteButton = (ImageView) rootView.findViewById(id);
      if (waitingRoomInviteButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three children were
      // found.
      return new WaitingRoomInviteBinding((ConstraintLayout) rootView, smsAddColleagueButton,
          topLine, waitingRoomInviteButton);
    }
    // Example: with only top_line absent, id equals R.id.top_line and the NullPointerException
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
