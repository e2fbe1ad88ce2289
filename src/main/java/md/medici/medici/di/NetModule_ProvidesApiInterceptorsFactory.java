/*
 * Assembles the interceptor array for the API OkHttpClient from four parts: request decorators, an
 * UnauthorizedHandler, a CustomHeadersInterceptor and a HostSelectionInterceptor. get() resolves
 * each part from its provider and passes them all to NetModule.providesApiInterceptors, whose
 * result must be non-null. The order of interceptors in the returned array is whatever the module
 * builds, not something set here.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.CustomHeadersInterceptor;
import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.interceptors.UnauthorizedHandler;
import md.medici.medici.utils.HostSelectionInterceptor;

import okhttp3.Interceptor;

public final class NetModule_ProvidesApiInterceptorsFactory implements Factory<Interceptor[]> {
  private final NetModule module;

  /**
   * The decorator array arrives through its own provider, separate from the one the
   * UnauthorizedHandler factory takes, so whether both see the same array instance depends on how
   * those providers are bound.
   */
  private final Provider<RequestDecorator[]> decorateInterceptorsProvider;

  private final Provider<UnauthorizedHandler> unauthorizedHandlerProvider;

  private final Provider<CustomHeadersInterceptor> customHeadersInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public NetModule_ProvidesApiInterceptorsFactory(NetModule module,
      Provider<RequestDecorator[]> decorateInterceptorsProvider,
      Provider<UnauthorizedHandler> unauthorizedHandlerProvider,
      Provider<CustomHeadersInterceptor> customHeadersInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.decorateInterceptorsProvider = decorateInterceptorsProvider;
    this.unauthorizedHandlerProvider = unauthorizedHandlerProvider;
    this.customHeadersInterceptorProvider = customHeadersInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public Interceptor[] get() {
    // Arguments are evaluated left to right, so decorators are resolved before the handler, then
    // the headers and host interceptors; a provider that throws stops the later ones from being
    // called.
    return providesApiInterceptors(module, decorateInterceptorsProvider.get(), unauthorizedHandlerProvider.get(), customHeadersInterceptorProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static NetModule_ProvidesApiInterceptorsFactory create(NetModule module,
      Provider<RequestDecorator[]> decorateInterceptorsProvider,
      Provider<UnauthorizedHandler> unauthorizedHandlerProvider,
      Provider<CustomHeadersInterceptor> customHeadersInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new NetModule_ProvidesApiInterceptorsFactory(module, decorateInterceptorsProvider, unauthorizedHandlerProvider, customHeadersInterceptorProvider, hostSelectionInterceptorProvider);
  }

  /**
   * Static entry for callers that already hold all four parts.
   */
  public static Interceptor[] providesApiInterceptors(NetModule instance,
      RequestDecorator[] decorateInterceptors, UnauthorizedHandler unauthorizedHandler,
      CustomHeadersInterceptor customHeadersInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor) {
    Interceptor[] interceptors = instance.providesApiInterceptors(decorateInterceptors, unauthorizedHandler, customHeadersInterceptor, hostSelectionInterceptor);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
