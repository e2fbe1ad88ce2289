// Stands in for the device's PDF engine (PDFium, native code that does not run under Robolectric); a Robolectric shadow.
package md.medici.medici

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's PDF engine behind android.graphics.pdf.PdfRenderer (PDFium, native code
 * that does not run here): it reads the document's page objects and their MediaBox sizes, refuses an
 * encrypted document as PDFium does without its password, and renders each page as a blank white page.
 * Tests use it with `@Config(shadows = [PdfStandIn::class])`.
 */
@Implements(value = PdfProcessor::class, isInAndroidSdk = false)
class PdfStandIn {

    private var pages: List<Pair<Int, Int>>? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("Unable to load the document!")
        if (Regex("""/Encrypt\s+\d+\s+\d+\s+R""").containsMatchIn(text) && params?.password.isNullOrEmpty()) {
            throw SecurityException("Password required or incorrect password.")
        }
        pages = Regex("""<<[^<>]*/Type\s*/Page\b[^s][^<>]*>>""").findAll(text).map { page ->
            val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""").find(page.value)
                ?.groupValues?.drop(1)?.map { it.toDouble() }
            if (box == null) 612 to 792 else (box[2] - box[0]).toInt() to (box[3] - box[1]).toInt()
        }.toList()
    }

    @Implementation
    fun getNumPages(): Int = pages!!.size

    @Implementation
    fun getPageWidth(index: Int): Int = pages!![index].first

    @Implementation
    fun getPageHeight(index: Int): Int = pages!![index].second

    @Implementation
    fun retainPage(index: Int) = Unit

    @Implementation
    fun releasePage(index: Int) = Unit

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    @Implementation
    fun getDocumentLinearizationType(): Int = 0

    @Implementation
    fun getPdfFormType(): Int = 0

    @Implementation
    fun ensurePdfDestroyed() {
        pages = null
    }
}
