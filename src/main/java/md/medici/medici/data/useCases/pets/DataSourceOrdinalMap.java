/*
 * Builds, once at class load, a table from each DataSource constant's ordinal to a case number:
 * NETWORK_ONLY gives 1, PREFER_NETWORK 2, PREFER_CACHE 3, and any other constant keeps the array's
 * default 0.
 */
package md.medici.medici.data.useCases.pets;

import md.medici.medici.data.dto.DataSource;

public final class DataSourceOrdinalMap {
  public static final int[] dataSourceOrdinals;
  static {
    dataSourceOrdinals = new int[DataSource.values().length];
    dataSourceOrdinals[DataSource.NETWORK_ONLY.ordinal()] = 1;
    dataSourceOrdinals[DataSource.PREFER_NETWORK.ordinal()] = 2;
    dataSourceOrdinals[DataSource.PREFER_CACHE.ordinal()] = 3;
  }
}
