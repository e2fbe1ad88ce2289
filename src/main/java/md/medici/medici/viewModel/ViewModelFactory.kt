/*
 * Builds ViewModels from an injected map of class-to-provider entries, so each ViewModel's
 * dependencies come from the injector rather than from the caller. ViewModelProvider calls create
 * with a class, the factory finds a matching provider and returns a fresh instance from it.
 */
package md.medici.medici.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
        private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first entry whose key is a subclass of the requested
        // class is used, so map order decides between several subclasses.
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown viewModel class $modelClass")

        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure inside the provider is rethrown wrapped, so callers only see a
            // RuntimeException.
            throw RuntimeException(e)
        }

    }
}
