/*
 * Holds a generic ViewModelProvider.Factory that field injection fills in.
 */
package md.medici.medici

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelFactoryHolder {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
}
