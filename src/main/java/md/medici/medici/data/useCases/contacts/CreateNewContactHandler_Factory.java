/*
 * Builds CreateNewContactHandler objects, which need no dependencies; with no providers to hold,
 * one shared factory serves every create call.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

public final class CreateNewContactHandler_Factory implements Factory<CreateNewContactHandler> {
  @Override
  public CreateNewContactHandler get() {
    return newInstance();
  }

  public static CreateNewContactHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateNewContactHandler newInstance() {
    return new CreateNewContactHandler();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested holder class, so the JVM creates it once, the first time create uses it.
     */
    private static final CreateNewContactHandler_Factory INSTANCE = new CreateNewContactHandler_Factory();
  }
}
