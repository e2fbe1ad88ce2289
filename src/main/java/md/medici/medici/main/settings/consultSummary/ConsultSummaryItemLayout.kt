/*
 * Describes the rows of the consultation summary list as a closed set of items, each fixing its
 * layout resource and, apart from the separator, carrying the view model its row binds. The
 * companion maps a layout id back to the matching generated binding's inflate function, so code
 * that holds only an item's layoutId can build that row's binding.
 */
package md.medici.medici.main.settings.consultSummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemConsultSummaryPaymentSectionBinding
import md.medici.medici.binding.ItemProfileSectionSimpleBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.binding.ItemUserInfoHeaderBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ConsultationSummaryPaymentRowViewModel
import md.medici.medici.utils.recyclerView.models.SimpleProfileSectionRowViewModel
import md.medici.medici.utils.recyclerView.models.UserInfoHeaderViewModel

/**
 * Each subclass fixes its layout resource; the adapter inflates by layoutId, so every id used here
 * needs a matching branch in inflate.
 */
sealed class ConsultSummaryItemLayout(@LayoutRes override val layoutId: Int) : LayoutIdProvider {
    /**
     * Separator rows carry no view model, so this is the only item that does not implement
     * ViewModelHolder.
     */
    class SeparatorItem : ConsultSummaryItemLayout(R.layout.item_separator) {

    }

    class UserInfoHeaderItem(override val viewModel: UserInfoHeaderViewModel) : ConsultSummaryItemLayout(R.layout.item_user_info_header), ViewModelHolder

    class PaymentSectionItem(override val viewModel: ConsultationSummaryPaymentRowViewModel) : ConsultSummaryItemLayout(R.layout.item_consult_summary_payment_section), ViewModelHolder

    class SimpleProfileSectionItem(override val viewModel: SimpleProfileSectionRowViewModel) : ConsultSummaryItemLayout(R.layout.item_profile_section_simple), ViewModelHolder

    companion object {
        /**
         * Returns a function reference rather than a binding, so the caller still supplies the
         * inflater, parent and attach flag; for example, R.layout.item_separator yields
         * ItemSeparatorBinding::inflate. An id outside these four layouts throws
         * UnsupportedOperationException instead of falling back to a default.
         */
        fun inflate(
                @LayoutRes layoutId: Int
        ): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_separator -> ItemSeparatorBinding::inflate
                R.layout.item_user_info_header -> ItemUserInfoHeaderBinding::inflate
                R.layout.item_consult_summary_payment_section -> ItemConsultSummaryPaymentSectionBinding::inflate
                R.layout.item_profile_section_simple -> ItemProfileSectionSimpleBinding::inflate

                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }
}
