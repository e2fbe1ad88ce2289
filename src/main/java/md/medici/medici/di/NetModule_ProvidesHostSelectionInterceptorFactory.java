/*
 * Returns NetModule's HostSelectionInterceptor, which needs no other dependencies, and fails on
 * null. NetModule_ProvidesTokenInterceptorsFactory takes this type as an input.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import md.medici.medici.utils.HostSelectionInterceptor;

/**
 * Supplies the HostSelectionInterceptor of NetModule.providesHostSelectionInterceptor.
 * Renaming either side requires the matching change in NetModule.
 */
public final class NetModule_ProvidesHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final NetModule module;

  public NetModule_ProvidesHostSelectionInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    // get() calls the module again each time. Whether the token interceptors share one
    // HostSelectionInterceptor with other users depends on how this factory is wrapped, not on
    // this class.
    return providesHostSelectionInterceptor(module);
  }

  public static NetModule_ProvidesHostSelectionInterceptorFactory create(NetModule module) {
    return new NetModule_ProvidesHostSelectionInterceptorFactory(module);
  }

  public static HostSelectionInterceptor providesHostSelectionInterceptor(NetModule instance) {
    HostSelectionInterceptor interceptor = instance.providesHostSelectionInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
