/*
 * Defines the patient and provider invite choices as enabled, non-clickable text models with fixed
 * view ids and no icon, since iconResId is 0.
 */
package md.medici.medici.main.contacts.invite

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title
import md.medici.medici.utils.isPractitionersFlavor

sealed class InviteButtonModel(@IdRes override val id: Int, override val title: Title, @DrawableRes override val iconResId: Int) : SimpleTextIconModel(id, title, iconResId) {
    override val clickable: Boolean = false
    override val enabled: Boolean = true

    class PatientButton : InviteButtonModel(R.id.invite_patient_button, Title.ResourceText(R.string.patient), 0)
    /**
     * The label is "colleague" in the practitioners flavor and "doctor" otherwise, checked each
     * time an instance is built.
     */
    class ProviderButton : InviteButtonModel(R.id.invite_provider_button, Title.ResourceText(if (isPractitionersFlavor()) R.string.colleague else R.string.doctor), 0)
}
