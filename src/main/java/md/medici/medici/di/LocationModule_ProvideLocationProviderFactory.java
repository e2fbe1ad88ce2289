/*
 * Supplies a LocationProvider from LocationModule.provideLocationProvider, needing no other
 * dependency, and rejects a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.utils.LocationProvider;

public final class LocationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
    private final LocationModule module;

    public LocationModule_ProvideLocationProviderFactory(LocationModule locationModule) {
        this.module = locationModule;
    }

    public static LocationModule_ProvideLocationProviderFactory create(LocationModule locationModule) {
        return new LocationModule_ProvideLocationProviderFactory(locationModule);
    }

    /**
     * This static path is shared with get(). A null LocationProvider makes
     * checkNotNullFromProvides throw a NullPointerException.
     */
    public static LocationProvider provideLocationProvider(LocationModule locationModule) {
        LocationProvider provideLocationProvider = locationModule.provideLocationProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideLocationProvider);
        return provideLocationProvider;
    }

    @Override
    public LocationProvider get() {
        // The factory holds no instance and calls the module each time.
        return provideLocationProvider(this.module);
    }
}
