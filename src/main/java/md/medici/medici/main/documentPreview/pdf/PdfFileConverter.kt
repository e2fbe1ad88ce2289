/*
 * Renders a file's pages into bitmaps via PdfUtils.renderPages, sized from the screen.
 */
package md.medici.medici.main.documentPreview.pdf

import android.content.Context
import android.graphics.Bitmap
import md.medici.files.FileMeta
import md.medici.files.PdfUtils
import md.medici.medici.utils.Converter

class PdfFileConverter(private val context: Context) : Converter<FileMeta, List<Bitmap>> {
    override fun convert(value: FileMeta): List<Bitmap> {
        // Width and height are read on each call, so they follow the device's current display.
        val displayMetrics = context.resources.displayMetrics
        return PdfUtils.renderPages(context, value, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
