/*
 * Fills eight ordinal-indexed int arrays at class initialization, each serving one switch over
 * CountryCode and sized to the full constant list. Entries hold case numbers starting at 1, and
 * every constant left out keeps 0 so it reaches the switch's default. The first four tables share
 * one mapping, while the fifth, sixth and eighth mark only US.
 */
package md.medici.medici.utils.extensions;

import md.medici.medici.data.dto.CountryCode;

/** Ordinal lookup tables for switches over {@link CountryCode}. */
public final class CountryCodeSwitchMapSet {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode = new int[CountryCode.values().length];
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$$;

  static {
    // The locals za, na and us are reused across tables, but each table still gets its own new
    // array, so writing one never alters another.
    CountryCode za = CountryCode.ZA;
    $SwitchMap$md$medici$medici$data$dto$CountryCode[za.ordinal()] = 1;
    CountryCode na = CountryCode.NA;
    $SwitchMap$md$medici$medici$data$dto$CountryCode[na.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$[na.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$[na.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$[na.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$ = new int[CountryCode.values().length];
    CountryCode us = CountryCode.US;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$[us.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$[us.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$ = new int[CountryCode.values().length];
    // This table numbers in the order NA, ZA, US, unlike the first four, which give ZA 1 and NA 2;
    // for example, NA reads 1 here but 2 in the base table.
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$[na.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$[za.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$[us.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$$[us.ordinal()] = 1;
  }
}
