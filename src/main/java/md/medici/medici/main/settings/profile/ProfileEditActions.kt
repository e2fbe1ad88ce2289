/*
 * Declares the edit actions a profile screen offers; address and pharmacy edits take a nullable
 * Location or Pharmacy.
 */
package md.medici.medici.main.settings.profile

import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Pharmacy

interface ProfileEditActions {
    fun editPhoto()
    fun editGender()
    fun editName()
    fun editBirthday()
    fun editAddress(location: Location?)
    fun editPharmacy(pharmacy: Pharmacy?)
}
