package md.medici.medici.chat

import h.d.a.a_2
import io.reactivex.functions.Function
import md.medici.files.FileMeta

object ImagePrescriptionFileMapper : Function<a_2, FileMeta> {
    /**
     * Yields null if RESULT_META is absent, which RxJava 2's map rejects with an error.
     */
    override fun apply(it: a_2) = it.a().getParcelableExtra<FileMeta>("RESULT_META")
}
