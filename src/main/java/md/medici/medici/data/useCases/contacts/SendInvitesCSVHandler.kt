/*
 * Invites many contacts at once by building a CSV file in memory and uploading it as one multipart
 * part, form field "file" named file.csv, to ContactService.importInvitations for the role. Each
 * contact becomes one row under a firstname,lastname,phone,email header, so an empty list sends
 * only the header.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.main.contacts.invite.book.InviteType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendInvitesCSVHandler @Inject constructor(
    private val contactsRepository: ContactService
) : UseCaseHandler<Observable<Unit>, SendInvites> {

    override fun execute(useCase: SendInvites): Observable<Unit> {
        // Email rows leave the phone column empty and phone rows leave the email column empty; a
        // phone "+373 69 1" is written as "+373691".
        val invitationData = useCase.contacts.map {
            when (it) {
                is InviteType.Email -> it.contact.let { contact ->
                    "\"${escapeCsv(contact.firstName)}\",\"${escapeCsv(contact.lastName)}\",,${contact.email}"
                }
                is InviteType.Phone -> it.contact.let { contact ->
                    "\"${escapeCsv(contact.firstName)}\",\"${escapeCsv(contact.lastName)}\"," +
                            "\"${contact.phoneNumber?.replace(" ", "")}\","
                }
            }
        }
        val invitationCSV = listOf("firstname,lastname,phone,email")
            .plus(invitationData)
            .joinToString(System.lineSeparator())
        val invitationPart = invitationCSV.toRequestBody("text/csv".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", "file.csv", invitationPart)
        return contactsRepository.importInvitations(useCase.role.rawString, filePart)
    }

    /**
     * Doubles inner quotes so quoted fields stay intact: Ann "A" is written as "Ann ""A""".
     */
    private fun escapeCsv(value: String?): String? = value?.replace("\"", "\"\"")
}
