/*
 * Supplies GetManagedPracticeHandler instances, which take no dependencies. create always returns
 * one shared factory, and get and newInstance both construct a new handler on every call.
 */
package md.medici.medici.data.useCases.practices;

import dagger.internal.Factory;

public final class GetManagedPracticeHandler_Factory implements Factory<GetManagedPracticeHandler> {
  @Override
  public GetManagedPracticeHandler get() {
    return newInstance();
  }

  public static GetManagedPracticeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetManagedPracticeHandler newInstance() {
    return new GetManagedPracticeHandler();
  }

  /**
   * INSTANCE is built once, by class initialization, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final GetManagedPracticeHandler_Factory INSTANCE = new GetManagedPracticeHandler_Factory();
  }
}
