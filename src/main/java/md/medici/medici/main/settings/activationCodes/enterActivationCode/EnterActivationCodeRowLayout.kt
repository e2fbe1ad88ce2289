/*
 * Row types for the activation-code benefit list, each tying a layout id to its view model. The
 * companion's inflate maps a layout id to the matching view-binding inflater. MediciAdapter uses
 * it to create row views.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemActivationCodeTickBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ActivationCodeItemTickViewModel

sealed class EnterActivationCodeRowLayout(override val layoutId: Int) : LayoutIdProvider {
    class TickItemRowLayout(override val viewModel: ActivationCodeItemTickViewModel):
        EnterActivationCodeRowLayout(R.layout.item_activation_code_tick), ViewModelHolder

    companion object {
        /**
         * Returns the inflater function itself, not a view. Only the tick row's layout id is
         * supported.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_activation_code_tick -> (ItemActivationCodeTickBinding::inflate)
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }
}
