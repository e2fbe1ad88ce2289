/*
 * Holds five lookup tables that turn a LinkedContentType constant into a small case number, so
 * switch statements over that enum can branch on fixed integers instead of raw ordinals. Each
 * table is indexed by ordinal() and sized to values().length, so every constant has a slot. A
 * constant not placed in a table keeps the default 0, which a switch reads as no matching case.
 * All tables are filled once in the static initializer, before any switch can read them.
 */
package md.medici.medici.linking;

import md.medici.medici.data.linking.LinkedContentType;

/**
 * Further ordinal lookup tables used by switch statements over {@link LinkedContentType}.
 */
public final class LinkedContentExtendedOrdinalMap {
  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType = new int[LinkedContentType.values().length];

  /**
   * This table and the three below it are assigned inside the static block rather than at
   * declaration, and each numbers its one or two constants from 1.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType$;

  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$;

  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$;

  public static final int[] $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$$;

  static {
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.Files.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.HelpSupport.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[LinkedContentType.ChatTranslate.ordinal()] = 3;
    // ActivationCode is held in a local because it is used twice: as case 4 in the first table and
    // as the only case in the last table.
    LinkedContentType type = LinkedContentType.ActivationCode;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType[type.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$ = new int[LinkedContentType.values().length];
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$[LinkedContentType.Announce.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$ = new int[LinkedContentType.values().length];
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$[LinkedContentType.InvitePatient.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$[LinkedContentType.InviteFriends.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$ = new int[LinkedContentType.values().length];
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$[LinkedContentType.ResetPassword.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$$ = new int[LinkedContentType.values().length];
    $SwitchMap$md$medici$medici$data$linking$LinkedContentType$$$$[type.ordinal()] = 1;
  }
}
