/*
 * Builds PetsModel objects, which take no dependencies, through one factory instance shared by all
 * callers.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

public final class PetsModel_Factory implements Factory<PetsModel> {
  @Override
  public PetsModel get() {
    return newInstance();
  }

  /**
   * The holder class is initialized on first use, so the factory is created only once.
   */
  public static PetsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PetsModel newInstance() {
    return new PetsModel();
  }

  private static final class InstanceHolder {
    private static final PetsModel_Factory INSTANCE = new PetsModel_Factory();
  }
}
