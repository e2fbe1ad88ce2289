/*
 * Injection target whose ViewModelFactory MediciFragment reads after onCreate.
 */
package md.medici.medici

import javax.inject.Inject
import md.medici.medici.viewModel.ViewModelFactory

class ViewModelFactoryTarget {
    @Inject lateinit var viewModelFactory: ViewModelFactory
}
