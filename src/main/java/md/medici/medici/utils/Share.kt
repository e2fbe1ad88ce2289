/*
 * Wraps an Activity to open system share choosers for an image, a PDF or a piece of text. An image
 * is first written to a cached JPEG through createUri and shared by its content URI. A PDF is
 * shared from a URI the caller supplies. In both cases the receiving app is granted read access to
 * that URI. Text sharing builds a chooser of email-type handlers and adds plain-text send targets,
 * picked by package name, as extra initial entries.
 */
package md.medici.medici.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html

import androidx.core.app.ShareCompat

import com.medici.R

class Share(val activity: Activity) {

    fun image(bitmap: Bitmap, title: String) {
        val uri = bitmap.createUri(activity)
        // If createUri returns null, because compressing or writing failed, no chooser is shown
        // and the caller gets no signal.
        uri?.let {
            ShareCompat.IntentBuilder.from(activity)
                    .apply {
                        setType("image/*")
                        setSubject(title)
                        setStream(uri)
                        setChooserTitle(R.string.export_image)
                    }
                .run {
                    // From API 29 the URI is also set as the intent data, so the read-grant flag
                    // added next covers it there as well as in the stream extra.
                    if (android.os.Build.VERSION.SDK_INT >= 29) intent.setData(uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startChooser()
                }
        }
    }

    fun pdf(uri: Uri, title: String) {
        ShareCompat.IntentBuilder.from(activity)
                .apply {
                    setType("application/pdf")
                    setSubject(title)
                    setStream(uri)
                    setChooserTitle(R.string.export_document)
                }
                .run {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startChooser()
                }
    }

    fun text(text: String, title: String) {
        val emailIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Email handlers get the text rendered from HTML as a Spanned, while the directly
            // targeted apps get the raw string.
            putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text))
            type = "message/rfc822"
        }

        val packageManager = activity.packageManager

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // Flags of 0 list every activity that accepts a text/plain send, and the package filter
        // below narrows that list.
        val resInfos = packageManager.queryIntentActivities(shareIntent, 0)

        val intents = mutableListOf<LabeledIntent>()

        for (info in resInfos) {
            val packageName = info.activityInfo.packageName
            // Substring matching on the package name; each match becomes an explicit component
            // intent labelled with the app's own label and icon.
            if (packageName.contains("messaging") || packageName.contains("android.gm") ||
                    packageName.contains("whatsapp")) {
                val extraIntent = Intent().apply {
                    component = ComponentName(packageName, info.activityInfo.name)
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                val labeledIntent = LabeledIntent(extraIntent, packageName, info.loadLabel(packageManager), info.icon)
                intents.add(labeledIntent)
            }
        }

        Intent.createChooser(emailIntent, title).run {
            // These labelled intents are shown in the chooser alongside the email handlers; if
            // none matched, only the email handlers appear.
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())

            activity.startActivity(this)
        }
    }
}
