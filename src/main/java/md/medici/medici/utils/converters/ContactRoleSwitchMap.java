/*
 * Stores 1 at ContactRole.PRACTITIONER's ordinal; every other role keeps 0, which a switch reading
 * the array treats as its default branch.
 */
package md.medici.medici.utils.converters;

import md.medici.medici.data.dto.contacts.ContactRole;

/** Ordinal lookup table for switches over {@link ContactRole}. */
public final class ContactRoleSwitchMap {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$contacts$ContactRole = new int[ContactRole.values().length];

  static {
    $SwitchMap$md$medici$medici$data$dto$contacts$ContactRole[ContactRole.PRACTITIONER.ordinal()] = 1;
  }
}
