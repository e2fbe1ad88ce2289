/*
 * Dagger factory for the dependency-free LaunchInterstitialHandler. One shared factory serves
 * every create call, while get still builds a new handler each time.
 */
package md.medici.medici.data.useCases.customRates;

import dagger.internal.Factory;

public final class LaunchInterstitialHandler_Factory implements Factory<LaunchInterstitialHandler> {
  @Override
  public LaunchInterstitialHandler get() {
    return newInstance();
  }

  public static LaunchInterstitialHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LaunchInterstitialHandler newInstance() {
    return new LaunchInterstitialHandler();
  }

  /**
   * Lazily creates the shared factory when create first reads it, since the JVM initialises this
   * class only on first access.
   */
  private static final class InstanceHolder {
    private static final LaunchInterstitialHandler_Factory INSTANCE = new LaunchInterstitialHandler_Factory();
  }
}
