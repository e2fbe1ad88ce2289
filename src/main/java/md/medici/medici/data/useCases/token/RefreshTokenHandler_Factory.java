/*
 * Builds a RefreshTokenHandler around the RefreshTokenWorker its single provider yields.
 * Resolution happens at each get(), not when the factory is created.
 */
package md.medici.medici.data.useCases.token;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenHandler_Factory implements Factory<RefreshTokenHandler> {
  private final Provider<RefreshTokenWorker> refreshTokenWorkerProvider;

  public RefreshTokenHandler_Factory(Provider<RefreshTokenWorker> refreshTokenWorkerProvider) {
    this.refreshTokenWorkerProvider = refreshTokenWorkerProvider;
  }

  @Override
  public RefreshTokenHandler get() {
    // Each call asks the provider again, so a worker is shared only if that provider hands back
    // the same one.
    return newInstance(refreshTokenWorkerProvider.get());
  }

  public static RefreshTokenHandler_Factory create(
      Provider<RefreshTokenWorker> refreshTokenWorkerProvider) {
    return new RefreshTokenHandler_Factory(refreshTokenWorkerProvider);
  }

  /**
   * Direct construction path with no provider lookup.
   */
  public static RefreshTokenHandler newInstance(RefreshTokenWorker refreshTokenWorker) {
    return new RefreshTokenHandler(refreshTokenWorker);
  }
}
