/*
 * Inspects and renders PDFs opened through a content resolver. hasPassword scans the raw file text
 * for an encryption reference and caches Uris found locked. renderPages opens each page in turn
 * and passes it to renderPage, which scales the page to fit a target box on a white bitmap.
 */
package md.medici.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import java.io.FileNotFoundException
import kotlin.math.min

object PdfUtils {

    // Uris already found to be password protected
    private val lockedFiles = mutableSetOf<Uri>()

    @Throws(FileNotFoundException::class)
    fun hasPassword(context: Context, uri: Uri): Boolean {
        if (lockedFiles.contains(uri)) return true
        // A null stream from the resolver counts as unlocked.
        val isLocked = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            // An encrypted PDF references its /Encrypt dictionary on a line of its own
            inputStream.bufferedReader().use { reader ->
                reader.lineSequence()
                        .any { line -> line.matches("""^/Encrypt \d+ 0 R$""".toRegex()) }
            }
        } ?: return false

        if (isLocked) {
            lockedFiles.add(uri)
        }
        return isLocked
    }

    fun renderPage(page: PdfRenderer.Page, width: Int, height: Int): Bitmap {
        val scale = width.toFloat() / page.width.toFloat()
        val scale2 = height.toFloat() / page.height.toFloat()
        // The smaller ratio keeps the aspect ratio inside the box: a 612x792 page in a 1080x1920
        // box gives 1.76, so the bitmap is 1080x1397.
        val scale3 = min(scale, scale2)
        val bitmap = Bitmap.createBitmap(
            (page.width * scale3).toInt(),
            (page.height * scale3).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // New ARGB_8888 bitmaps start transparent, so this fill gives the page a white background.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return bitmap
    }

    fun renderPages(
        context: Context,
        fileMeta: FileMeta,
        width: Int,
        height: Int
    ): List<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        context.contentResolver.openFileDescriptor(fileMeta.uri, "r")?.use { fileDescriptor ->
            PdfRenderer(fileDescriptor).use { renderer ->
                for (i: Int in 0 until renderer.pageCount) {
                    // Each page is closed before the next one opens, as PdfRenderer allows only
                    // one open page at a time.
                    renderer.openPage(i).use { page ->
                        bitmaps.add(renderPage(page, width, height))
                    }
                }
            }
        }
        return bitmaps
    }
}
