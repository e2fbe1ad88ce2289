/*
 * Holds seven int arrays, one per switch over CountryCode, each indexed by a constant's ordinal
 * and filled once when the class initializes. A listed constant reads as its case number; every
 * unlisted one reads 0, the switch's default. Six tables mark a single country, US or ZA, and the
 * last marks two.
 */
package md.medici.medici.utils.extensions;

import md.medici.medici.data.dto.CountryCode;

/** Ordinal lookup tables for switches over {@link CountryCode}. */
public final class CountryCodeSwitchMapAlt {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode = new int[CountryCode.values().length];
  /**
   * The suffixed tables are final but assigned in the static block below, so each must be
   * allocated there before its first element is written.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$;
  public static final int[] $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$;

  static {
    CountryCode us = CountryCode.US;
    $SwitchMap$md$medici$medici$data$dto$CountryCode[us.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$ = new int[CountryCode.values().length];
    CountryCode za = CountryCode.ZA;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$[za.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$[us.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$ = new int[CountryCode.values().length];
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$[za.ordinal()] = 1;
    // Example: for CountryCode.NA this last table yields 2, for ZA 1, and for US 0.
    $SwitchMap$md$medici$medici$data$dto$CountryCode$$$$$$[CountryCode.NA.ordinal()] = 2;
  }
}
