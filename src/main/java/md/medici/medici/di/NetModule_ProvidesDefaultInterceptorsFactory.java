/*
 * Assembles the default Interceptor array from four interceptors: device id, client id, version
 * check and empty body. get() resolves the four providers in that order and passes them to
 * NetModule.providesDefaultInterceptors. The array's layout and element order are whatever that
 * module method returns. Its Interceptor[] type matches the one from
 * NetModule_ProvidesTokenInterceptorsFactory, so the two arrays can only be told apart by where a
 * caller passes them.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.data.interceptors.ClientIdInterceptor;
import md.medici.medici.data.interceptors.DeviceIdInterceptor;
import md.medici.medici.data.interceptors.EmptyBodyInterceptor;
import md.medici.medici.data.interceptors.VersionCheckInterceptor;

import okhttp3.Interceptor;

public final class NetModule_ProvidesDefaultInterceptorsFactory implements Factory<Interceptor[]> {
  private final NetModule module;

  private final Provider<DeviceIdInterceptor> deviceIdentityInterceptorProvider;

  private final Provider<ClientIdInterceptor> clientIdentityInterceptorProvider;

  private final Provider<VersionCheckInterceptor> versionCheckInterceptorProvider;

  private final Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider;

  public NetModule_ProvidesDefaultInterceptorsFactory(NetModule module,
      Provider<DeviceIdInterceptor> deviceIdentityInterceptorProvider,
      Provider<ClientIdInterceptor> clientIdentityInterceptorProvider,
      Provider<VersionCheckInterceptor> versionCheckInterceptorProvider,
      Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider) {
    this.module = module;
    this.deviceIdentityInterceptorProvider = deviceIdentityInterceptorProvider;
    this.clientIdentityInterceptorProvider = clientIdentityInterceptorProvider;
    this.versionCheckInterceptorProvider = versionCheckInterceptorProvider;
    this.emptyBodyInterceptorProvider = emptyBodyInterceptorProvider;
  }

  @Override
  public Interceptor[] get() {
    // The four providers are resolved left to right on each call. If one throws, the later
    // interceptors are not built and no array is returned.
    return providesDefaultInterceptors(module, deviceIdentityInterceptorProvider.get(), clientIdentityInterceptorProvider.get(), versionCheckInterceptorProvider.get(), emptyBodyInterceptorProvider.get());
  }

  public static NetModule_ProvidesDefaultInterceptorsFactory create(NetModule module,
      Provider<DeviceIdInterceptor> deviceIdentityInterceptorProvider,
      Provider<ClientIdInterceptor> clientIdentityInterceptorProvider,
      Provider<VersionCheckInterceptor> versionCheckInterceptorProvider,
      Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider) {
    return new NetModule_ProvidesDefaultInterceptorsFactory(module, deviceIdentityInterceptorProvider, clientIdentityInterceptorProvider, versionCheckInterceptorProvider, emptyBodyInterceptorProvider);
  }

  public static Interceptor[] providesDefaultInterceptors(NetModule instance,
      DeviceIdInterceptor deviceIdentityInterceptor, ClientIdInterceptor clientIdentityInterceptor,
      VersionCheckInterceptor versionCheckInterceptor,
      EmptyBodyInterceptor emptyBodyInterceptor) {
    Interceptor[] interceptors = instance.providesDefaultInterceptors(deviceIdentityInterceptor, clientIdentityInterceptor, versionCheckInterceptor, emptyBodyInterceptor);
    // Only the array reference is checked, so null elements inside the array pass through.
    Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }
}
