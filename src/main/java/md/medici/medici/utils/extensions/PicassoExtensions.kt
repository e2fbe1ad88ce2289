/*
 * Wraps a Picasso request in an Observable that starts the load on subscribe and emits its bitmap
 * through EmitterCallback.
 */
package md.medici.medici.utils.extensions

import android.graphics.Bitmap
import com.squareup.picasso.RequestCreator
import io.reactivex.Observable

fun RequestCreator.toObservable(): Observable<Bitmap> {
    return Observable.create<Bitmap> {
        into(EmitterCallback(it))
    }
}
