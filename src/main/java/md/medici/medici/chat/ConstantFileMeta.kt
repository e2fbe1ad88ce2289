/*
 * Rx map that discards its Boolean and yields the fixed FileMeta it was built with.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.files.FileMeta

class ConstantFileMeta(private val fileMeta: FileMeta) : Function<Boolean, FileMeta> {
    override fun apply(t: Boolean) = fileMeta
}
