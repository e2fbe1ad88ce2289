/*
 * Bridges Picasso's load callback to a SingleEmitter: success emits Unit, and failures go through
 * tryOnError.
 */
package md.medici.medici.utils

import com.squareup.picasso.Callback
import io.reactivex.SingleEmitter

class ThumbnailLoadCallback(
    private val emitter: SingleEmitter<Unit>
) : Callback {
    override fun onError(e: Exception?) {
        emitter.tryOnError(e!!)
    }

    override fun onSuccess() {
        emitter.onSuccess(Unit)
    }
}
