/*
 * Binds PlacesSearch without a scope, so each injection gets a new GooglePlacesSearch with its own
 * session token.
 */
package md.medici.medici.utils.placesSearch

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class PlacesSearchModule {

    @Provides
    fun providePlacesSearch(context: Context): PlacesSearch {
        return GooglePlacesSearch(context)
    }
}
