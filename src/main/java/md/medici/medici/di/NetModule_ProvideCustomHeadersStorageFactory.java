/*
 * Gives Dagger a CustomHeadersStorage from NetModule.provideCustomHeadersStorage, with a null
 * check and no other dependencies.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.data.storage.CustomHeadersStorage;

public final class NetModule_ProvideCustomHeadersStorageFactory implements Factory<CustomHeadersStorage> {
    private final NetModule module;

    public NetModule_ProvideCustomHeadersStorageFactory(NetModule netModule) {
        this.module = netModule;
    }

    public static NetModule_ProvideCustomHeadersStorageFactory create(NetModule netModule) {
        return new NetModule_ProvideCustomHeadersStorageFactory(netModule);
    }

    /**
     * Shared by get() and by direct callers. It throws a NullPointerException if the module
     * returns null.
     */
    public static CustomHeadersStorage provideCustomHeadersStorage(NetModule netModule) {
        CustomHeadersStorage provideCustomHeadersStorage = netModule.provideCustomHeadersStorage();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCustomHeadersStorage);
        return provideCustomHeadersStorage;
    }

    @Override
    public CustomHeadersStorage get() {
        // No instance is kept here, so each get() yields whatever the module method returns on
        // that call.
        return provideCustomHeadersStorage(this.module);
    }
}
