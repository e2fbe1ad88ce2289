/*
 * Builds the fixed row list for the activation codes screen: one row per activation code, then a
 * separator, an enter-code button, another separator and a credits summary. Taps on code rows and
 * on the button are forwarded to the given ActivationCodesListener.
 */
package md.medici.medici.main.settings.activationCodes

import android.content.Context

import com.medici.R

import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.ActivationCodeItemViewModel
import md.medici.medici.utils.recyclerView.models.CreditsItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

class ActivationCodesViewAdapterModel(
        context: Context,
        credits: List<Credit>,
        codes: List<ActivationCode>,
        currency: Currency,
        listener: ActivationCodesListener
) : AdapterModel<ActivationCodesItemLayout> {

    /**
     * The array is built once at construction, so changed codes or credits need a new adapter
     * model; with no codes the list starts at the separator. Example: two codes give six rows.
     */
    override val items: Array<ActivationCodesItemLayout> = (codes
            .map {
                // A missing benefit package name shows as an empty string, and tapping the row
                // passes that row's own code to selectCode.
                ActivationCodesItemLayout.ActivationCodeItemLayout(
                        ActivationCodeItemViewModel(
                                it.benefitPackageName ?: "", it.code) { listener.selectCode(it.code) })
            } +
            ActivationCodesItemLayout.SeparatorItemLayout() +
            ActivationCodesItemLayout.ButtonItemLayout(
                    TextButtonViewModel(
                            R.id.registration_activation_code_input_button,
                            R.string.registration_activation_code_input_title) { listener.enterCode() }) +
            ActivationCodesItemLayout.SeparatorItemLayout() +
            ActivationCodesItemLayout.CreditsItemLayout(
                    CreditsItemViewModel(context, credits, currency)))
            .toTypedArray()
}
