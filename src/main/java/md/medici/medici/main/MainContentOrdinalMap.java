/*
 * Maps six LinkedContentType constants, Home through Settings, to switch case numbers 1 to 6 by
 * ordinal, and every other constant keeps 0 as no match. The table is sized to values().length, so
 * any ordinal is a valid index.
 */
package md.medici.medici.main;

import md.medici.medici.data.linking.LinkedContentType;

/**
 * Ordinal lookup table used by switch statements over {@link LinkedContentType}.
 */
public final class MainContentOrdinalMap {
  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType = new int[LinkedContentType.values().length];

  static {
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Home.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Dashboard.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Notification.ordinal()] = 3;
    // NotificationInbox is 8 in LinkedContentOrdinalMap but 4 here, because each table numbers
    // only its own cases.
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.NotificationInbox.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Inbox.ordinal()] = 5;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Settings.ordinal()] = 6;
  }
}
