package md.medici.medici.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Asynchronously posts commands to the main thread
 */
class MainThreadExecutor : Executor {
    /**
     * Bound to the main Looper, so commands are always posted and run later, even when called from
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

}
