/*
 * Supplies the RxErrorHandlingCallAdapterFactory that the chat and clean Retrofit factories take
 * as a dependency. NetModule.providesErrorHandlerCallAdapter builds it from a
 * ConnectionStatusService. get() resolves the service and delegates to the static method, which
 * rejects null.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;
import md.medici.medici.utils.networkStatus.ConnectionStatusService;

public final class NetModule_ProvidesErrorHandlerCallAdapterFactory implements Factory<RxErrorHandlingCallAdapterFactory> {
  private final NetModule module;

  /**
   * The service is resolved on each get(), so it is not touched until the adapter factory is
   * requested.
   */
  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

  public NetModule_ProvidesErrorHandlerCallAdapterFactory(NetModule module,
      Provider<ConnectionStatusService> connectionStatusServiceProvider) {
    this.module = module;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;
  }

  @Override
  public RxErrorHandlingCallAdapterFactory get() {
    // The static method keeps the module method's name, providesErrorHandlerCallAdapter, rather
    // than the class name.
    return providesErrorHandlerCallAdapter(module, connectionStatusServiceProvider.get());
  }

  public static NetModule_ProvidesErrorHandlerCallAdapterFactory create(NetModule module,
      Provider<ConnectionStatusService> connectionStatusServiceProvider) {
    return new NetModule_ProvidesErrorHandlerCallAdapterFactory(module, connectionStatusServiceProvider);
  }

  public static RxErrorHandlingCallAdapterFactory providesErrorHandlerCallAdapter(NetModule instance,
      ConnectionStatusService connectionStatusService) {
    RxErrorHandlingCallAdapterFactory factory = instance.providesErrorHandlerCallAdapter(connectionStatusService);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
