/*
 * Logs each failed Picasso image load through Timber, with its exception and URI.
 */
package md.medici.medici.di

import android.net.Uri
import com.squareup.picasso.Picasso
import timber.log.Timber

object PicassoErrorLogger : Picasso.Listener {
    override fun onImageLoadFailed(picasso: Picasso, uri: Uri, exception: Exception) {
        Timber.e(exception, uri.toString())
    }
}
