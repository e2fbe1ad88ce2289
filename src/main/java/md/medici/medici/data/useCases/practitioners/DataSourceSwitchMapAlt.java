/*
 * Holds the same DataSource-to-label mapping as DataSourceSwitchMap in its own array: NETWORK_ONLY
 * gives 1, PREFER_NETWORK 2, PREFER_CACHE 3, and any constant not listed keeps 0.
 */
package md.medici.medici.data.useCases.practitioners;

import md.medici.medici.data.dto.DataSource;

public final class DataSourceSwitchMapAlt {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$DataSource = new int[DataSource.values().length];

  static {
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.NETWORK_ONLY.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.PREFER_NETWORK.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.PREFER_CACHE.ordinal()] = 3;
  }
}
