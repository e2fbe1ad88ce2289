/*
 * Supplies the EmptyBodyInterceptor from NetModule.providesEmptyBodyInterceptor, which needs
 * nothing but the module, and rejects a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import md.medici.medici.data.interceptors.EmptyBodyInterceptor;

public final class NetModule_ProvidesEmptyBodyInterceptorFactory implements Factory<EmptyBodyInterceptor> {
  private final NetModule module;

  public NetModule_ProvidesEmptyBodyInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public EmptyBodyInterceptor get() {
    // Each get() repeats the module call; this class keeps no instance of its own.
    return providesEmptyBodyInterceptor(module);
  }

  public static NetModule_ProvidesEmptyBodyInterceptorFactory create(NetModule module) {
    return new NetModule_ProvidesEmptyBodyInterceptorFactory(module);
  }

  public static EmptyBodyInterceptor providesEmptyBodyInterceptor(NetModule instance) {
    EmptyBodyInterceptor interceptor = instance.providesEmptyBodyInterceptor();
    // Throws a NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
