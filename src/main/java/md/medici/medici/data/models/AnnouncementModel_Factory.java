/*
 * Builds NoOpModel objects, which need no dependencies, so one shared factory instance serves
 * every caller.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

public final class AnnouncementModel_Factory implements Factory<NoOpModel> {
  @Override
  public NoOpModel get() {
    return newInstance();
  }

  public static AnnouncementModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpModel newInstance() {
    return new NoOpModel();
  }

  /**
   * Class initialization runs only once, so create() always returns this same instance.
   */
  private static final class InstanceHolder {
    private static final AnnouncementModel_Factory INSTANCE = new AnnouncementModel_Factory();
  }
}
