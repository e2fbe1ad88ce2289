/*
 * Models the rows of a payment settings list as a closed set of layout types, each fixing its
 * layout resource id. Four of the six row types also carry a view model to bind, exposed through
 * the overridden viewModel property. The companion's inflate maps a layout id back to the matching
 * generated binding's inflate function. It returns that function unapplied, so the caller supplies
 * the inflater, parent and attach flag later.
 */
package md.medici.medici.main.settings.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.binding.CreditsItemBinding
import md.medici.medici.binding.DeclinedBannerBinding
import md.medici.medici.binding.ItemPaymentBinding
import md.medici.medici.binding.ItemPaymentsFooterBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.CreditsItemViewModel
import md.medici.medici.utils.recyclerView.models.ImageItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

/**
 * Each row type fixes its layout id here, and inflate turns that id back into a binding, so
 * the two lists must match.
 */
sealed class PaymentItemLayout(override val layoutId: Int) : LayoutIdProvider {

    /**
     * A payment row pairs the item_payment layout with the PaymentItemViewModel that binds one
     * saved payment method.
     */
    class PaymentLayout(override val viewModel: PaymentItemViewModel) : PaymentItemLayout(R.layout.item_payment),
            ViewModelHolder

    class CreditsLayout(override val viewModel: CreditsItemViewModel) : PaymentItemLayout(R.layout.item_credits),
            ViewModelHolder

    class TextButtonLayout(override val viewModel: TextButtonViewModel) : PaymentItemLayout(R.layout.item_button),
            ViewModelHolder

    class ImageFooterLayout(override val viewModel: ImageItemViewModel) :
            PaymentItemLayout(R.layout.item_payments_footer),
            ViewModelHolder

    /**
     * This row and the separator below carry no view model and do not implement ViewModelHolder,
     * so they are plain layouts with nothing to bind.
     */
    class DeclinedBannerLayout : PaymentItemLayout(R.layout.item_declined_banner)

    class SeparatorLayout : PaymentItemLayout(R.layout.item_separator)

    companion object {

        /**
         * Each branch yields a reference with the same shape as a binding's inflate(inflater,
         * parent, attachToParent), so one return type fits them all. Any other id throws
         * UnsupportedOperationException naming that id when inflate is called.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutId) {
            R.layout.item_button -> ItemButtonBinding::inflate
            R.layout.item_credits -> CreditsItemBinding::inflate
            R.layout.item_declined_banner -> DeclinedBannerBinding::inflate
            R.layout.item_payment -> ItemPaymentBinding::inflate
            R.layout.item_payments_footer -> ItemPaymentsFooterBinding::inflate
            R.layout.item_separator -> ItemSeparatorBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }
}
