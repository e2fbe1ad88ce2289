/*
 * Holds three int tables that turn enum constants into small case numbers, indexed by ordinal().
 * Each table is sized from values().length and filled once, when the class loads. Because the
 * slots are found through ordinal() at that moment, the tables follow whatever constant order the
 * enums currently have. Any slot that is not assigned keeps Java's default of 0.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult;

import md.medici.medici.data.dto.contacts.ContactStatus;

/** Ordinal lookup tables used by switches over ContactInvitation and ContactStatus. */
public final class ContactInvitationSwitchMap {
  public static final int[] $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation = new int[ContactInvitation.values().length];

  /**
   * This narrower ContactInvitation table numbers only LINKED and ADD. PENDING therefore reads 0
   * here, unlike 3 in the table above.
   */
  public static final int[] $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation$;

  public static final int[] $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus;

  static {
    // The LINKED and ADD constants are read into locals once and reused when the second table is
    // filled.
    ContactInvitation linked = ContactInvitation.LINKED;
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation[linked.ordinal()] = 1;
    ContactInvitation add = ContactInvitation.ADD;
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation[add.ordinal()] = 2;
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation[ContactInvitation.PENDING.ordinal()] = 3;
    // This array must be created before the next two lines write into it. The field is assigned
    // only here, so any earlier access would find null.
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation$ = new int[ContactInvitation.values().length];
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation$[linked.ordinal()] = 1;
    $SwitchMap$md$medici$medici$main$addDoctors$doctorsSearchResult$ContactInvitation$[add.ordinal()] = 2;
    // Only four statuses get numbers, 1 to 4. Any other ContactStatus, such as ARCHIVED or
    // INVITATION_REFUSED, reads 0.
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus = new int[ContactStatus.values().length];
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.LINKED.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_SENT.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_RECEIVED.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactStatus[ContactStatus.INVITATION_PENDING.ordinal()] = 4;
  }
}
