/*
 * Builds the fixed list of rows for a settings screen from an optional patient and a
 * SettingsNavigator. Each row wraps a view model with a resource id, a title, an icon and a click
 * lambda that calls one navigator method. The list is computed once, when the model is
 * constructed. Only the profile header, the payment row and the insurance row read patient data. A
 * null patient still yields a full list, minus the payment row.
 */
package md.medici.medici.main.settings

import com.medici.R
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.payment.expired
import md.medici.medici.data.dto.payment.expiring
import md.medici.medici.picker.CallbackTextIconModel
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.insuranceCardsTextRes
import md.medici.medici.utils.extensions.paymentsAvailable
import md.medici.medici.utils.extensions.useDosespot
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.ButtonViewModel
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel
import md.medici.medici.utils.recyclerView.models.UserHeaderViewModel

/**
 * The patient is read only during construction and is not stored, so a changed patient needs a new
 * SettingsAdapterModel before the rows can show it. The navigator is captured by every click
 * lambda.
 */
class SettingsAdapterModel(
        patient: Patient?,
        actionListener: SettingsNavigator
) : AdapterModel<SettingsItemLayout> {
    /**
     * listOfNotNull drops the payment entry when it resolves to null, so the array has 15 rows
     * with payment and 14 without. Positions after the account row shift by one between those
     * cases. The header alert expression groups as (useDosespot ?: false) && pharmacy == null, so
     * a null patient or country code gives false. The insurance title falls back to
     * R.string.loading when the patient or country code is missing.
     */
    override val items: Array<SettingsItemLayout> = listOfNotNull(
            SettingsItemLayout.UserHeaderItem(
                    UserHeaderViewModel(
                            patient?.fullName?.let { Title.PlainText(it) },
                            Title.ResourceText(R.string.view_profile),
                            patient?.pictureUrl,
                            null,
                            showAlertIcon = patient?.countryCode?.useDosespot ?: false && patient?.pharmacy == null
                    ) { actionListener.showProfile() }
            ),
            SettingsItemLayout.SeparatorItem(),
            SettingsItemLayout.PickerTextIconItem(
                    CallbackTextIconModel(
                            R.id.account_button,
                            Title.ResourceText(R.string.account),
                            R.drawable.ic_account
                    ) { actionListener.showAccount() }
            ),
            patient?.takeIf { it.countryCode?.paymentsAvailable ?: false }
                    ?.let { patient ->
                        EditableImageTextItemViewModel(
                                R.id.billing_button,
                                Title.ResourceText(R.string.payment),
                                R.drawable.ic_credit_card,
                                patient.defaultPayment?.card?.run {
                                    // The branches are checked in order, so a card flagged both
                                    // expired and expiring gets the expired color. A missing
                                    // default payment or card skips run and falls to the trailing
                                    // ?: 0.
                                    when {
                                        // An expired card tints the payment row red.
                                        expired -> R.color.errorRed
                                        // A card that is expiring but not expired gets orange, and
                                        // any other card gets 0 instead of a color resource.
                                        expiring -> R.color.orange
                                        else -> 0
                                    }
                                }
                                        ?: 0,
                                patient.defaultPayment?.card?.run {
                                    // This mirrors the tint branches above, so the icon and color
                                    // always describe the same card state. Changing one block
                                    // without the other would pair, for example, a warning icon
                                    // with a red tint.
                                    when {
                                        // An expired card shows the error icon, matching the red
                                        // tint.
                                        expired -> R.drawable.ic_error
                                        // A card that is expiring but not expired shows the
                                        // warning icon. Other cards and missing cards yield 0
                                        // instead of an icon.
                                        expiring -> R.drawable.ic_warning
                                        else -> 0
                                    }
                                }
                                        ?: 0
                        ) { actionListener.showPayment() }
                    }
                    ?.let { SettingsItemLayout.EditableTextIconItem(it) },
            SettingsItemLayout.SecondaryTextIconItem(
                    CallbackTextIconModel(
                            R.id.activation_codes_button,
                            Title.ResourceText(R.string.activation_codes),
                            R.drawable.ic_activation_codes
                    ) { actionListener.showActivationCodes() }
            ),
            SettingsItemLayout.TertiaryTextIconItem(
                    CallbackTextIconModel(
                            R.id.pet_profiles_button,
                            Title.ResourceText(R.string.pet_profiles),
                            R.drawable.ic_pet
                    ) { actionListener.showFamilyProfiles() }
            ),
            SettingsItemLayout.QuaternaryTextIconItem(
                    CallbackTextIconModel(
                            R.id.translation_button,
                            Title.ResourceText(R.string.chat_translation),
                            R.drawable.ic_translation
                    ) { actionListener.showChatTranslation() }
            ),
            SettingsItemLayout.FifthTextIconItem(
                    CallbackTextIconModel(
                            R.id.insurance_button,
                            Title.ResourceText(patient?.countryCode?.insuranceCardsTextRes()
                                    ?: R.string.loading),
                            R.drawable.insurance_card
                    ) { actionListener.showInsuranceCards() }
            ),
            SettingsItemLayout.SixthTextIconItem(
                    CallbackTextIconModel(
                            R.id.consult_button,
                            Title.ResourceText(R.string.consult_history),
                            R.drawable.ic_history
                    ) { actionListener.showConsultHistory() }
            ),
            SettingsItemLayout.SeparatorItem(),
            SettingsItemLayout.SeventhTextIconItem(
                    CallbackTextIconModel(
                            R.id.invite_patient_button,
                            Title.ResourceText(R.string.invite_patients),
                            R.drawable.ic_share
                    ) { actionListener.showInvite() }
            ),
            SettingsItemLayout.EighthTextIconItem(
                    CallbackTextIconModel(
                            R.id.help_and_support_button,
                            Title.ResourceText(R.string.help_and_support),
                            R.drawable.ic_info
                    ) { actionListener.showHelp() }
            ),
            SettingsItemLayout.SeparatorItem(),
            SettingsItemLayout.SignOutItem(
                    ButtonViewModel(
                            R.id.signout_button,
                            onClick = { actionListener.signOut() }
                    )
            ),
            SettingsItemLayout.SeparatorItem()
    ).toTypedArray()
}
