/*
 * Maps StateCode constants to switch case numbers through one int array indexed by ordinal, filled
 * once when the class initializes. Fifty-one constants are given the numbers 1 to 51 in the exact
 * order they are listed, so a switch reading the table branches on those numbers. Any StateCode
 * not listed reads 0, which sends it to the switch's default.
 */
package md.medici.medici.utils.extensions;

import md.medici.medici.data.dto.StateCode;

/** Ordinal lookup table for switches over {@link StateCode}. */
public final class StateCodeSwitchMap {
  /**
   * The array is sized to StateCode.values().length rather than to 51, so every ordinal is a valid
   * index and no lookup can go out of bounds, even for constants with no entry.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$dto$StateCode = new int[StateCode.values().length];

  static {
    // Numbers come from position in this list, not from the ordinal; the ordinal only picks the
    // slot. Reordering StateCode's declaration therefore moves slots but not the number each
    // constant gets.
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.AL.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.AK.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.AZ.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.AR.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.CA.ordinal()] = 5;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.CO.ordinal()] = 6;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.CT.ordinal()] = 7;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.DE.ordinal()] = 8;
    // Example: StateCode.DC gets 9 here, placed between DE and FL, so a switch reading the table
    // sees 9 for DC.
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.DC.ordinal()] = 9;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.FL.ordinal()] = 10;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.GA.ordinal()] = 11;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.HI.ordinal()] = 12;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.ID.ordinal()] = 13;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.IL.ordinal()] = 14;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.IN.ordinal()] = 15;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.IA.ordinal()] = 16;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.KS.ordinal()] = 17;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.KY.ordinal()] = 18;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.LA.ordinal()] = 19;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.ME.ordinal()] = 20;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MD.ordinal()] = 21;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MA.ordinal()] = 22;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MI.ordinal()] = 23;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MN.ordinal()] = 24;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MS.ordinal()] = 25;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MO.ordinal()] = 26;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.MT.ordinal()] = 27;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NE.ordinal()] = 28;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NV.ordinal()] = 29;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NH.ordinal()] = 30;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NJ.ordinal()] = 31;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NM.ordinal()] = 32;
    // Inserting or removing a line changes the number of every later entry. NY is 33 only because
    // 32 entries precede it, so the reading switch's case numbers must change with it.
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NY.ordinal()] = 33;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.NC.ordinal()] = 34;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.ND.ordinal()] = 35;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.OH.ordinal()] = 36;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.OK.ordinal()] = 37;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.OR.ordinal()] = 38;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.PA.ordinal()] = 39;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.RI.ordinal()] = 40;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.SC.ordinal()] = 41;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.SD.ordinal()] = 42;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.TN.ordinal()] = 43;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.TX.ordinal()] = 44;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.UT.ordinal()] = 45;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.VT.ordinal()] = 46;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.VA.ordinal()] = 47;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.WA.ordinal()] = 48;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.WV.ordinal()] = 49;
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.WI.ordinal()] = 50;
    // WY takes the highest number, 51, and nothing is stored above it.
    $SwitchMap$md$medici$medici$data$dto$StateCode[StateCode.WY.ordinal()] = 51;
  }
}
