/*
 * Builds two ordinal-indexed int arrays, each for one switch over the Twilio Video
 * NetworkQualityLevel enum, when the class first initializes. Both use the same numbering: UNKNOWN
 * is 1, then ZERO through FIVE are 2 through 7. A switch that reads a table branches on that
 * number, and any level not listed stays 0 and takes the default branch.
 */
package md.medici.medici.utils.extensions;

import com.twilio.video.NetworkQualityLevel;

/** Ordinal lookup tables for switches over {@link NetworkQualityLevel}. */
public final class NetworkQualityLevelSwitchMap {
  public static final int[] $SwitchMap$com$twilio$video$NetworkQualityLevel = new int[NetworkQualityLevel.values().length];
  public static final int[] $SwitchMap$com$twilio$video$NetworkQualityLevel$;

  static {
    NetworkQualityLevel levelUnknown = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelUnknown.ordinal()] = 1;
    NetworkQualityLevel levelZero = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelZero.ordinal()] = 2;
    NetworkQualityLevel levelOne = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelOne.ordinal()] = 3;
    NetworkQualityLevel levelTwo = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelTwo.ordinal()] = 4;
    NetworkQualityLevel levelThree = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelThree.ordinal()] = 5;
    NetworkQualityLevel levelFour = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelFour.ordinal()] = 6;
    NetworkQualityLevel levelFive = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE;
    $SwitchMap$com$twilio$video$NetworkQualityLevel[levelFive.ordinal()] = 7;
    // The second table is allocated here rather than at its declaration, and this must come before
    // the writes below. It repeats the first entry for entry, so NETWORK_QUALITY_LEVEL_THREE gives
    // 5 in both, yet each switch has its own array.
    $SwitchMap$com$twilio$video$NetworkQualityLevel$ = new int[NetworkQualityLevel.values().length];
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelUnknown.ordinal()] = 1;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelZero.ordinal()] = 2;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelOne.ordinal()] = 3;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelTwo.ordinal()] = 4;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelThree.ordinal()] = 5;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelFour.ordinal()] = 6;
    $SwitchMap$com$twilio$video$NetworkQualityLevel$[levelFive.ordinal()] = 7;
  }
}
