/*
 * Reads the FileMeta parcelable stored under the RESULT_META extra of an activity result's intent.
 */
package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function
import md.medici.files.FileMeta

object ImagePrescriptionFileMapper : Function<ActivityResult, FileMeta> {
    override fun apply(it: ActivityResult) = it.data.getParcelableExtra<FileMeta>("RESULT_META")
}
