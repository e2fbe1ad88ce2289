/*
 * Assisted factory: the caller supplies baseUrl, and Dagger injects the rest of ChatApiService's
 * constructor.
 */
package md.medici.medici.di

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ChatRepoProviderFactory {
    fun create(@Assisted("baseUrl") baseUrl: String): ChatApiService
}
