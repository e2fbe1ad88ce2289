/*
 * An empty ViewModel that the injector can build through its inject-annotated constructor.
 */
package md.medici.medici.viewModel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class InjectedViewModel @Inject constructor(): ViewModel()
