/*
 * Supplies the clean OkHttpClient straight from NetModule.providesCleanOkHttp, which takes no
 * dependencies, and rejects a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidesCleanOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvidesCleanOkHttpFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls the module method again. Any reuse of a single client has to come from
    // outside this class.
    return providesCleanOkHttp(module);
  }

  public static NetModule_ProvidesCleanOkHttpFactory create(NetModule module) {
    return new NetModule_ProvidesCleanOkHttpFactory(module);
  }

  public static OkHttpClient providesCleanOkHttp(NetModule instance) {
    OkHttpClient client = instance.providesCleanOkHttp();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
