/*
 * Turns DataSource constants into switch labels through an array indexed by ordinal and sized to
 * the enum: NETWORK_ONLY maps to 1, PREFER_NETWORK to 2, PREFER_CACHE to 3, and any other constant
 * stays 0.
 */
package md.medici.medici.data.useCases.practitioners;

import md.medici.medici.data.dto.DataSource;

public final class DataSourceSwitchMap {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$DataSource = new int[DataSource.values().length];

  static {
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.NETWORK_ONLY.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.PREFER_NETWORK.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$DataSource[DataSource.PREFER_CACHE.ordinal()] = 3;
  }
}
