/*
 * Supplies VerificationComposer objects for Dagger with no dependencies; every get() builds a new
 * composer through newInstance, while create returns one shared factory.
 */
package md.medici.medici.registration.verification;

import dagger.internal.Factory;

public final class VerificationComposer_Factory implements Factory<VerificationComposer> {
  @Override
  public VerificationComposer get() {
    return newInstance();
  }

  public static VerificationComposer_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static VerificationComposer newInstance() {
    return new VerificationComposer();
  }

  /**
   * The holder class creates that shared factory only when create first reads INSTANCE.
   */
  private static final class SingletonHolder {
    private static final VerificationComposer_Factory INSTANCE = new VerificationComposer_Factory();
  }
}
