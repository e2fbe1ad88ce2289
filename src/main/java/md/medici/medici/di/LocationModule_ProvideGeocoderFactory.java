/*
 * Provides an android.location.Geocoder. get() takes a Context from contextProvider, passes it to
 * LocationModule.provideGeocoder and null-checks the Geocoder. The Context is looked up again on
 * each request.
 */
package md.medici.medici.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocoderFactory implements Factory<Geocoder> {
    private final Provider<Context> contextProvider;
    private final LocationModule module;

    public LocationModule_ProvideGeocoderFactory(LocationModule locationModule, Provider<Context> contextProvider) {
        this.module = locationModule;
        this.contextProvider = contextProvider;
    }

    public static LocationModule_ProvideGeocoderFactory create(LocationModule locationModule, Provider<Context> contextProvider) {
        return new LocationModule_ProvideGeocoderFactory(locationModule, contextProvider);
    }

    /**
     * Works with an already-resolved Context. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so injected Geocoder values are never null.
     */
    public static Geocoder provideGeocoder(LocationModule locationModule, Context context) {
        Geocoder provideGeocoder = locationModule.provideGeocoder(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideGeocoder);
        return provideGeocoder;
    }

    @Override
    public Geocoder get() {
        return provideGeocoder(this.module, this.contextProvider.get());
    }
}
