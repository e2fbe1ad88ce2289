/*
 * Supplies RegistrationProfileViewModel instances, which need no dependencies.
 */
package md.medici.medici.registration;

import dagger.internal.Factory;

public final class RegistrationProfileViewModel_Factory implements Factory<RegistrationProfileViewModel> {
  @Override
  public RegistrationProfileViewModel get() {
    return newInstance();
  }

  public static RegistrationProfileViewModel_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static RegistrationProfileViewModel newInstance() {
    return new RegistrationProfileViewModel();
  }

  /**
   * Loaded on the first create() call, so the one shared factory is built lazily, with JVM class
   * initialization guarding concurrent first calls.
   */
  private static final class SingletonHolder {
    private static final RegistrationProfileViewModel_Factory INSTANCE = new RegistrationProfileViewModel_Factory();
  }
}
