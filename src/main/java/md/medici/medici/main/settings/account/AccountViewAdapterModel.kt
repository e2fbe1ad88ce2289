/*
 * Builds the fixed, ordered array of account-screen rows from a patient snapshot, once, in the
 * constructor. Each row's view model wires a user action to the matching AccountListener method,
 * so the adapter model keeps no state beyond its items. The fingerprint row and its separator are
 * added only when fingerprint support is reported, which gives either five or seven rows, always
 * ending with the change-password button.
 */
package md.medici.medici.main.settings.account

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.medici.R
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.data.dto.Patient
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.FingerprintViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel
import md.medici.medici.utils.recyclerView.models.TextItemWithHeaderViewModel

class AccountViewAdapterModel(context: Context,
                              private val patient: Patient, isFingerprintSupported: Boolean,
                              fingerprintEnabled: BehaviorSubject<Boolean>,
                              accountListener: AccountListener) :
        AdapterModel<AccountItemLayout> {

    override val items: Array<AccountItemLayout>

    init {
        // patient.email!! throws NullPointerException when the patient has no email, so
        // construction requires one.
        val emailTextItemModel = TextItemWithHeaderViewModel(
                R.id.email_button,
                Title.ResourceText(R.string.email_address),
                Title.PlainText(patient.email!!),
                onEdit = { accountListener.editEmail(patient.email) }
        )

        // A missing phone is formatted as an empty string, and a null formatting result falls back
        // to empty text below. The edit callback passes the raw, unformatted phone, not this
        // formatted value.
        val phoneNumber = PhoneNumberUtils.formatNumber(
                patient.phone ?: "",
                patient.countryCode.name
        )

        val phoneTextItemModel = TextItemWithHeaderViewModel(
                R.id.phone_button,
                Title.ResourceText(R.string.phone_number),
                Title.PlainText(phoneNumber ?: ""),
                context.getString(R.string.add_phone_number),
                onEdit = { accountListener.editPhone(patient.phone ?: "") }
        )

        // Passes the caller's fingerprintEnabled subject itself, not its current value, so the row
        // observes later changes.
        val fingerprintViewModel = if (isFingerprintSupported) {
            FingerprintViewModel(
                    R.id.biometrics_button,
                    fingerprintEnabled,
                    accountListener::toggleFingerprint
            )
        }
        else {
            null
        }

        val changePasswordViewModel = TextButtonViewModel(
                R.id.change_password_button,
                R.string.change_password,
                { accountListener.changePassword() }
        )

        val items = mutableListOf(
                AccountItemLayout.TextInfoItem(emailTextItemModel),
                AccountItemLayout.SeparatorItem(),
                AccountItemLayout.TextInfoItem(phoneTextItemModel),
                AccountItemLayout.SeparatorItem()
        )

        if (fingerprintViewModel != null) {
            items.add(AccountItemLayout.FingerprintItem(fingerprintViewModel))
            items.add(AccountItemLayout.SeparatorItem())
        }

        items.add(AccountItemLayout.ButtonItem(changePasswordViewModel))

        this.items = items.toTypedArray()
    }

}
