/*
 * Turns each upstream trigger into a dialog that asks whether to invite a provider or a patient.
 * The choice is then mapped to the Intent that opens that flow. The transformer only builds
 * intents and leaves it to the subscriber to start them. The held context is used for both the
 * dialog and the intents.
 */
package md.medici.medici.main.contacts

import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.invite.InviteActivity
import md.medici.medici.main.contacts.invite.InviteButtonModel
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.picker.AlertDialogPicker
import com.medici.R

class ContactRolePickerTransformer(private val context: Context) : ObservableTransformer<Unit, Intent> {

    override fun apply(upstream: Observable<Unit>): ObservableSource<Intent> = upstream
            .switchMap {
                AlertDialogPicker(context)
                        .showWithResources(R.string.invite_picker_title, null,
                                *arrayOf(InviteButtonModel.ProviderButton(), InviteButtonModel.PatientButton()))
            }
            .map {
                // A provider choice opens the fragment container on ADD_DOCTORS, and a patient
                // choice opens InviteActivity with the PATIENT role.
                when (it) {
                    is InviteButtonModel.ProviderButton ->
                        FragmentContainerActivity.createIntent(context, FragmentContainerActivityStartItem.ADD_DOCTORS)
                    is InviteButtonModel.PatientButton ->
                        InviteActivity.newInstance(context, ContactRole.PATIENT)
                }
            }
}
