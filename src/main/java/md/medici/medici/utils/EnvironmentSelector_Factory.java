package md.medici.medici.utils;

import dagger.internal.Factory;

/**
 * Yields ApiConfig. get() builds a new one on every call and caches nothing.
 */
public final class EnvironmentSelector_Factory implements Factory<ApiConfig> {
  @Override
  public ApiConfig get() {
    return newInstance();
  }

  public static EnvironmentSelector_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiConfig newInstance() {
    return new ApiConfig();
  }

  private static final class SingletonHolder {
    private static final EnvironmentSelector_Factory INSTANCE = new EnvironmentSelector_Factory();
  }
}
