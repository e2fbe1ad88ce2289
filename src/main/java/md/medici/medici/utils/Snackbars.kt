/*
 * Builds ready-made CommonSnackbar instances: a permission error that opens app settings, invite
 * accepted and invite sent notices, and a message with a tappable span. Each one starts from a
 * SnackbarPresets config or a fresh SnackbarConfig, sets a SpannedText message, and hands the
 * config to CommonSnackbar.make with the view. The first three return the snackbar without showing
 * it, so the caller must call show. showSpanned shows its snackbar itself.
 */
package md.medici.medici.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View

import com.medici.R

import text.linkmovement.ClickableLinkMovement

import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.utils.extensions.permissionName
import md.medici.medici.utils.extensions.withBoldSubstring

object Snackbars {

    fun askPermissions(view: View, vararg permissions: String): CommonSnackbar {
        // Permission names are mapped to display names and collected into a set, so two
        // permissions with the same display name count once. For example, three permissions where
        // two share a name give a size of 2, and that size picks the plural form.
        val permissionsNames = view.run { permissions.map { it.permissionName(context) } }.toSet()
        // With no arguments, joinToString uses ", " as the separator, so the names A and B become
        // "A, B".
        val permissionsNamesString = permissionsNames.joinToString(

        )

        val message = view.context.run {
            // The joined names are then bolded inside the formatted message.
            resources.getQuantityString(R.plurals.permission_error, permissionsNames.size, permissionsNamesString).withBoldSubstring(
                    permissionsNamesString)
        }

        val builder = SnackbarPresets.createDismissSnackbar()
        return builder.also {
            it.setMessage(
                    Title.SpannedText(
                            message))
            it.setActionRes(R.string.settings)
            // The action opens this app's system details page, identified by a package-scheme URI
            // built from the context's package name, where the user can grant the permissions.
            it.setCallback {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

                    data = Uri.fromParts("package", view.context.packageName, null)
                }.let {
                    view.context.startActivity(it)
                }
            }
        }.let { CommonSnackbar.make(view, it) }
    }

    fun makeInviteAccepted(view: View, contactRole: ContactRole): CommonSnackbar {
        return view.context.let {
            // Every role other than PATIENT is described as a doctor here.
            val whomRes = if (contactRole == ContactRole.PATIENT) R.string.patient
            else R.string.doctor

            val title = it.getString(R.string.request_accepted_title)
            val message = it.getString(R.string.request_accepted_message,
                    it.getString(whomRes).toLowerCase())
            SpannableString("$title $message").apply {
                // Only the title range, from 0 to title.length, is bold; the joining space and the
                // message stay in normal weight.
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { message ->
            SnackbarPresets.createSuccessSnackbar()
                    .also {
                        it.setMessage(Title.SpannedText(
                                message))
                    }
        }.let {
            CommonSnackbar.make(view, it)
        }
    }

    fun makeInviteSent(view: View, contactRole: ContactRole): CommonSnackbar {
        return view.context.let {
            // Unlike makeInviteAccepted, roles other than practitioner and patient use their own
            // localizedKey string resource.
            val whomRes = when (contactRole) {
                ContactRole.PRACTITIONER -> R.string.doctor
                ContactRole.PATIENT -> R.string.patient
                else -> contactRole.localizedKey
            }

            val title = it.getString(R.string.request_sent_title)
            val message = it.getString(R.string.request_sent_message,
                    it.getString(whomRes).toLowerCase())
            SpannableString("$title $message").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { message ->
            SnackbarPresets.createSuccessSnackbar()
                    .also {
                        it.setMessage(Title.SpannedText(
                                message))
                    }
        }.let { CommonSnackbar.make(view, it) }
    }

    fun showSpanned(view: View, messageRes: Int, tapRes: Int, onClick: () -> Unit) {
        // The lambda receives the spanned text and builds and shows the snackbar from it. onClick
        // runs on each item the returned stream emits, once subscribe starts it.
        Views.getClickableSpan(view.context, messageRes, tapRes) {
            val config = SnackbarConfig().apply {
                setMessage(
                        Title.SpannedText(
                                it))
            }

            CommonSnackbar.make(view, config) {
                it.snackbarText.apply {
                    // This movement method lets the clickable span receive taps inside the
                    // snackbar text, and the transparent highlight removes the coloured press
                    // background.
                    movementMethod = ClickableLinkMovement.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            }.show()
        }.doOnNext { onClick() }.subscribe()
    }
}
