/*
 * Supplies FixStripeRequirementsHandler objects, which need no dependencies. The create method
 * always returns one shared factory, while get builds a new handler on each call.
 */
package md.medici.medici.data.useCases.payment;

import dagger.internal.Factory;

public final class FixStripeRequirementsHandler_Factory implements Factory<FixStripeRequirementsHandler> {
  @Override
  public FixStripeRequirementsHandler get() {
    return newInstance();
  }

  public static FixStripeRequirementsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FixStripeRequirementsHandler newInstance() {
    return new FixStripeRequirementsHandler();
  }

  /**
   * The JVM initializes this holder on its first use, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FixStripeRequirementsHandler_Factory INSTANCE = new FixStripeRequirementsHandler_Factory();
  }
}
