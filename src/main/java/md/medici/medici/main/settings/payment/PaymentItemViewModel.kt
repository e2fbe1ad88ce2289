/*
 * Binds one saved payment method to an item_payment row: brand, masked number, favorite and
 * declined labels, card expiry state and a retry button. The label and retry visibility flags are
 * fixed once from the Payment when the object is built. Each bind sets them again on the given
 * binding. The button's enabled state, title and progress visibility follow the
 * ButtonLoadingIndicator streams. Bind returns a CompositeDisposable holding all three
 * subscriptions, and disposing it stops the row from reacting to the indicator.
 */
package md.medici.medici.main.settings.payment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.expired
import md.medici.medici.data.dto.payment.expiring
import md.medici.medici.binding.ItemPaymentBinding
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.setRootEnabled
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.TitleComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisible

class PaymentItemViewModel(
        val payment: Payment,
        val buttonLoadingIndicator: ButtonLoadingIndicator,
        val onRetryClick: () -> Unit,
        val onClick: ((View) -> Unit)?
) : DisposableViewBinder<ItemPaymentBinding> {

    /**
     * Only an explicit true counts as declined, so a null declined behaves like false. A favorite
     * method therefore shows either the favorite label or the retry layout, never both, and a
     * non-favorite shows neither.
     */
    private val favoriteVisible = payment.favorite && payment.declined != true
    private val retryVisible = payment.favorite && payment.declined == true
    private val paymentMethod = payment.paymentMethod

    override fun bind(binding: ItemPaymentBinding): Disposable {
        binding.setRootOnClickListener(onClick)
        // The row stays enabled whenever retry is shown, even with no onClick. For example,
        // favorite, declined and a null onClick still give enabled = true.
        binding.setRootEnabled(retryVisible || onClick != null)
        binding.brandTextView.setTitle(paymentMethod?.brand)
        binding.favoriteTextView.setVisible(favoriteVisible)
        binding.declinedTextView.setVisible(payment.declined == true)
        binding.numberTextView.setTextIfChanged(paymentMethod?.maskedNumber)
        // The retry button always calls onRetryClick, but it only appears when retryLayout is
        // visible.
        binding.button.setOnClickListener {
            this.onRetryClick()
        }
        binding.retryLayout.setVisible(retryVisible)

        binding.cardDetails.isVisible = payment.card != null
        // The year is reduced to two digits with expYear % 100, so 2027 becomes 27. expMonth is
        // passed to the format string unchanged.
        payment.card?.let { card ->
            binding.expirationDate.setTitle(
                    Title.ResourceText(R.string.expiration_date_format, card.expMonth, card.expYear % 100))

            // Expired is tested before expiring, so a card matching both gets the red expired
            // state.
            when {
                card.expired -> {
                    // Text color and icon tint are both set on each bind, so a recycled row never
                    // keeps the other branch's color.
                    binding.expirationStatus.setTextColor(ContextCompat.getColor(
                            binding.rootContext,
                            R.color.errorRed
                    ))
                    binding.expirationIcon.imageTintList = ContextCompat.getColorStateList(
                            binding.rootContext,
                            R.color.errorRed)

                    binding.expirationStatus.setText(R.string.expired)
                    binding.expirationIcon.setImageResource(R.drawable.ic_error)

                    binding.expirationStatus.visibility = View.VISIBLE
                    binding.expirationIcon.visibility = View.VISIBLE
                }
                card.expiring -> {
                    binding.expirationStatus.setTextColor(ContextCompat.getColor(
                            binding.rootContext,
                            R.color.orange
                    ))
                    binding.expirationIcon.imageTintList = ContextCompat.getColorStateList(
                            binding.rootContext,
                            R.color.orange)

                    binding.expirationStatus.setText(R.string.expiring)
                    binding.expirationIcon.setImageResource(R.drawable.ic_warning)

                    binding.expirationStatus.visibility = View.VISIBLE
                    binding.expirationIcon.visibility = View.VISIBLE
                }
                else -> {
                    // GONE removes the status and icon from layout, so a card that is neither
                    // expired nor expiring takes no space for them.
                    binding.expirationStatus.visibility = View.GONE
                    binding.expirationIcon.visibility = View.GONE
                }
            }
        }

        // Inside with(binding), this refers to the binding, so this@apply is needed to add each
        // subscription to the CompositeDisposable.
        return CompositeDisposable().apply {
            with(binding) {

                // Enabled updates are moved to the main thread before they touch the button.
                // Clickable and enabled always carry the same value.
                buttonLoadingIndicator.observeEnabled()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { enabled ->
                            button.isClickable = enabled
                            button.isEnabled = enabled
                        }
                        .addTo(this@apply)

                // The title stream goes through TitleComposer built on the button. The bare
                // subscribe() only starts the chain.
                buttonLoadingIndicator.observeTitle()
                        .compose(TitleComposer(button))
                        .subscribe()
                        .addTo(this@apply)

                // One loading stream is chained through two VisibilityComposer steps, first for
                // progressBar and then for the button with invert set. Both run under a single
                // subscription.
                buttonLoadingIndicator.observeLoading()
                        .compose(VisibilityComposer(progressBar))
                        .compose(VisibilityComposer(button, invert = true))
                        .subscribe()
                        .addTo(this@apply)
            }
        }
    }
}
