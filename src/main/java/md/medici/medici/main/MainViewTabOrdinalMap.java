package md.medici.medici.main;

/**
 * Ordinal lookup table used by switch statements over {@link MainViewTab}.
 */
public final class MainViewTabOrdinalMap {
  /**
   * Home, Inbox and Profile map to 1, 2 and 3. Any tab not listed stays 0 and takes the default
   * branch.
   */
  public static final int[] $SwitchMap$md$medici$medici$main$MainViewTab = new int[MainViewTab.values().length];

  static {
    $SwitchMap$md$medici$medici$main$MainViewTab[MainViewTab.Home.ordinal()] = 1;
    $SwitchMap$md$medici$medici$main$MainViewTab[MainViewTab.Inbox.ordinal()] = 2;
    $SwitchMap$md$medici$medici$main$MainViewTab[MainViewTab.Profile.ordinal()] = 3;
  }
}
