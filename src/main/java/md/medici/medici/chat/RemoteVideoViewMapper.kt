/*
 * Maps each Call to the source from its observeRemoteVideoView, which emits Optional Views, a
 * return type shaped for a flattening operator.
 */
package md.medici.medici.chat

import android.view.View
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Optional
import md.medici.medici.call.Call

internal object RemoteVideoViewMapper
  : Function<Call, ObservableSource<out Optional<View>>> {
  override fun apply(it: Call) = it.observeRemoteVideoView()
}
