/*
 * Holds two lookup tables that map LinkedContentType constants to switch case numbers by ordinal.
 * The first gives nine constants, Profile through Pending, the numbers 1 to 9 in the order listed.
 * The second gives only Welcome the number 1. Constants that are not listed stay 0, the no-match
 * value, and both arrays are sized to values().length, so any ordinal is in range.
 */
package md.medici.medici.linking;

import md.medici.medici.data.linking.LinkedContentType;

/**
 * Ordinal lookup tables used by switch statements over {@link LinkedContentType}.
 */
public final class LinkedContentOrdinalMap {
  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType = new int[LinkedContentType.values().length];

  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType$;

  static {
    // Case numbers follow the listing order, not the enum's ordinals; for example, Insurance is
    // listed fifth and maps to 5 whatever its ordinal is.
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Profile.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Account.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.BillingPayment.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.History.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Insurance.ordinal()] = 5;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.FamilyProfiles.ordinal()] = 6;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.AddDoctors.ordinal()] = 7;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.NotificationInbox.ordinal()] = 8;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Pending.ordinal()] = 9;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$ = new int[LinkedContentType.values().length];
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$[LinkedContentType.Welcome.ordinal()] = 1;
  }
}
