/*
 * Builds EmptyModel objects, which need no dependencies. Every get() creates a new EmptyModel,
 * while the factory itself is one shared instance.
 */
package md.medici.medici.data.models;

import dagger.internal.Factory;

public final class ScheduledMessageModel_Factory implements Factory<EmptyModel> {
  @Override
  public EmptyModel get() {
    return newInstance();
  }

  public static ScheduledMessageModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyModel newInstance() {
    return new EmptyModel();
  }

  /**
   * The holder is only touched inside create(), so the factory instance comes into being on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final ScheduledMessageModel_Factory INSTANCE = new ScheduledMessageModel_Factory();
  }
}
