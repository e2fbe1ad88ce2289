/*
 * Provides a Geocoder fixed to Locale.US, so returned address text follows US English rather than
 * the device locale. It also provides a new LocationProviderImpl for each injection.
 */
package md.medici.medici.di

import android.content.Context
import android.location.Geocoder
import dagger.Module
import dagger.Provides
import java.util.Locale
import md.medici.medici.utils.LocationProvider
import md.medici.medici.utils.LocationProviderImpl

@Module
class LocationModule {

    @Provides
    fun provideGeocoder(context: Context) = Geocoder(context, Locale.US)

    @Provides
    fun provideLocationProvider(): LocationProvider = LocationProviderImpl()
}
