/*
 * Holds one int table that maps ContactStatus constants, by ordinal(), to case numbers 1 to 6; the
 * table is filled when the class loads. Any ContactStatus constant not listed reads 0.
 */
package md.medici.medici.main.contactProfile.doctor;

import md.medici.medici.data.dto.contacts.ContactStatus;

/** Ordinal lookup table used by switches over ContactStatus. */
public final class ContactStatusSwitchMap {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus = new int[ContactStatus.values().length];

  static {
    // This numbering differs from the ContactStatus table in ContactInvitationSwitchMap.
    // INVITATION_RECEIVED is 1 here but 3 there, so the two tables are not interchangeable.
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_RECEIVED.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.LINKED.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_SENT.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_REFUSED.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.ARCHIVED.ordinal()] = 5;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_PENDING.ordinal()] = 6;
  }
}
