/*
 * Builds the ordered rows of a patient profile screen from one Patient snapshot and one
 * ProfileEditActions listener. Each row wraps a view model whose click callback forwards to a
 * matching listener method, passing the current location or pharmacy where needed. Everything is
 * computed once in init, so a changed patient needs a new instance. The avatar row also receives
 * the upload-progress Observable.
 */
package md.medici.medici.main.settings.profile

import android.content.Context
import com.medici.R
import io.reactivex.Observable
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.textRes
import md.medici.medici.binding.ItemHintBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.converters.LocationToAddressStringConverter
import md.medici.medici.utils.converters.PharmacyToAddressStringConverter
import md.medici.medici.utils.extensions.useDosespot
import md.medici.medici.utils.extensions.time.formatSlashDate
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.ImageViewModel
import md.medici.medici.utils.recyclerView.models.TextItemWithHeaderViewModel

/**
 * Patient's profile adapter model.
 *
 * @param context                 context used to resolve strings.
 * @param patient                 patient to show.
 * @param profileActionListener   listener for adapter actions.
 * @param avatarUploadIndicator   indicator for avatar uploading.
 */
class ProfileAdapterModel(context: Context,
                          patient: Patient,
                          profileActionListener: ProfileEditActions,
                          avatarUploadIndicator: Observable<Boolean>)
    : AdapterModel<ProfileItemLayout> {

    /**
     * Assigned once at the end of init; its order is the display order.
     */
    override val items: Array<ProfileItemLayout>

    init {
        val avatarModel = ImageViewModel(
            R.id.photo_profile_button, patient.pictureUrl, avatarUploadIndicator,
            { profileActionListener.editPhoto() })

        val userNameModel = UserNameViewModel(
            R.id.user_name_button, patient.firstName, patient.lastName,
            { profileActionListener.editName() })

        // A missing birthday becomes an empty string, so the plain-text title always holds a
        // String.
        val birthday = patient.birthday?.formatSlashDate() ?: ""
        val birthdayModel = TextItemWithHeaderViewModel(
            R.id.birthday_button, Title.ResourceText(R.string.birth_date), Title.PlainText(birthday),
            context.getString(R.string.add_birth_date))
            { profileActionListener.editBirthday() }

        // Falls back to an empty string when either the gender or its text resource is null.
        val gender = patient.gender?.textRes?.let { context.getString(it) } ?: ""
        val genderModel = TextItemWithHeaderViewModel(
            R.id.gender_button, Title.ResourceText(R.string.gender), Title.PlainText(gender),
            context.getString(R.string.select_gender))
            { profileActionListener.editGender() }

        val address = LocationToAddressStringConverter().convert(patient.location)
        val addressModel = TextItemWithHeaderViewModel(
            R.id.address_button, Title.ResourceText(R.string.address), Title.PlainText(address),
            context.getString(R.string.add_address))
            { profileActionListener.editAddress(patient.location) }

        // The pharmacy text and model are always built, but they reach the list only under the
        // country check below.
        val pharmacy = PharmacyToAddressStringConverter().convert(patient.pharmacy)
        // The extra argument is true exactly when the patient has no pharmacy, and the click
        // lambda passes that same possibly-null pharmacy.
        val pharmacyModel = TextItemWithHeaderViewModel(
            R.id.pharmacy_text, Title.ResourceText(R.string.pharmacy), Title.PlainText(pharmacy),
            context.getString(R.string.add_pharmacy), patient.pharmacy == null,
            { profileActionListener.editPharmacy(patient.pharmacy) })

        // Separators sit between rows. This base list has 8 entries: photo, name, then three
        // separator-and-text pairs.
        val itemArray = mutableListOf<ProfileItemLayout>(
            ProfileItemLayout.PhotoLayout(avatarModel),
            ProfileItemLayout.UserNameLayout(userNameModel),
            ProfileItemLayout.SeparatorLayout(),
            ProfileItemLayout.TextInfoLayout(birthdayModel),
            ProfileItemLayout.SeparatorLayout(),
            ProfileItemLayout.TextInfoLayout(genderModel),
            ProfileItemLayout.SeparatorLayout(),
            ProfileItemLayout.TextInfoLayout(addressModel))

        // When the patient's country code enables useDosespot, four more rows follow, for 12 in
        // total: separator, pharmacy, hint and a closing separator.
        if (patient.countryCode.useDosespot) {
            itemArray.add(ProfileItemLayout.SeparatorLayout())
            itemArray.add(ProfileItemLayout.TextInfoLayout(pharmacyModel))
            // The hint text is a fixed resource, and the binder selects which view in the hint
            // binding receives it.
            itemArray.add(ProfileItemLayout.HintLayout(EmptyTextViewModel<ItemHintBinding>(
                Title.ResourceText(R.string.adding_a_pharmacy_info),
                binder = { it.textView })))
            itemArray.add(ProfileItemLayout.SeparatorLayout())
        }

        // Converting to an array fixes the rows, so nothing can be appended after construction.
        items = itemArray.toTypedArray()
    }
}
