/*
 * Builds LocalContactsService objects for the dependency graph through one shared, stateless
 * factory.
 */
package md.medici.medici.utils.contacts;

import dagger.internal.Factory;

public final class LocalContactsService_Factory implements Factory<LocalContactsService> {
  public static LocalContactsService_Factory create() {
    // Every create() call returns that same factory, yet each get() still makes a fresh service
    // through newInstance().
    return InstanceHolder.INSTANCE;
  }

  public static LocalContactsService newInstance() {
    return new LocalContactsService();
  }

  @Override
  public LocalContactsService get() {
    return newInstance();
  }

  // Lazily created shared factory instance.
  private static final class InstanceHolder {
    private static final LocalContactsService_Factory INSTANCE = new LocalContactsService_Factory();
  }
}
