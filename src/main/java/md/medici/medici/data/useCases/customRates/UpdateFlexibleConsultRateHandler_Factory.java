/*
 * Dagger factory for UpdateFlexibleConsultRateHandler, which needs no dependencies. Create returns
 * one shared factory, and get returns a fresh handler per call.
 */
package md.medici.medici.data.useCases.customRates;

import dagger.internal.Factory;

public final class UpdateFlexibleConsultRateHandler_Factory implements Factory<UpdateFlexibleConsultRateHandler> {
  @Override
  public UpdateFlexibleConsultRateHandler get() {
    return newInstance();
  }

  public static UpdateFlexibleConsultRateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateFlexibleConsultRateHandler newInstance() {
    return new UpdateFlexibleConsultRateHandler();
  }

  /**
   * Initialises the shared factory on first access from create, relying on JVM class
   * initialisation, which runs once.
   */
  private static final class InstanceHolder {
    private static final UpdateFlexibleConsultRateHandler_Factory INSTANCE = new UpdateFlexibleConsultRateHandler_Factory();
  }
}
