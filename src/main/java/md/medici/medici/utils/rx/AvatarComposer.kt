/*
 * Transformer that loads each emitted string into an ImageView as a thumbnail on the main thread.
 * It then passes the string on unchanged.
 */
package md.medici.medici.utils.rx

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.utils.loadThumbnail

/**
 * A null placeholderRes means the default avatar placeholder drawable is used instead.
 */
class AvatarComposer(
    private val imageView: ImageView,
    @DrawableRes private val placeholderRes: Int? = null
) : ObservableTransformer<String, String> {

    override fun apply(upstream: Observable<String>): ObservableSource<String> {
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The fallback is resolved on every emission. For example, when placeholderRes is
                // null, each thumbnail gets R.drawable.ic_avatar_placeholder and only the string
                // changes.
                imageView.loadThumbnail(
                    Thumbnail(
                        it,
                        placeholderRes ?: R.drawable.ic_avatar_placeholder
                    )
                )
            }
    }
}
