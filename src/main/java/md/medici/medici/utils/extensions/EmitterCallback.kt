/*
 * Adapts a Picasso image target to an RxJava emitter: a loaded bitmap is emitted once and the
 * stream completes, while a failed load ends the stream with the load's exception.
 */
package md.medici.medici.utils.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.ObservableEmitter

class EmitterCallback (private val emitter: ObservableEmitter<Bitmap>): Target {
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        emitter.onError(e)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // do nothing
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        emitter.onNext(bitmap)
        emitter.onComplete()
    }
}
