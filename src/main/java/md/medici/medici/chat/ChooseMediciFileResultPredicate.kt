/*
 * Tests whether an activity result carries a non-null Document array under the key "Document[]",
 * mirroring ChooseMediciFileResultMapper's lookup so it can filter results before that mapper
 * runs.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.Document
import com.petarmarijanovic.rxactivityresult.ActivityResult

//Returns true if it contains a selected Medici file
object ChooseMediciFileResultPredicate : Predicate<ActivityResult> {
    override fun test(it: ActivityResult): Boolean {
        // The result intent may be absent. In that case the ?. call yields null and the test
        // returns false instead of throwing.
        val documents = it.data?.run {
            val simpleName = Array<Document>::class.java.simpleName
            if (hasExtra(simpleName) && getSerializableExtra(simpleName) != null) {
                getSerializableExtra(simpleName) as Array<Document>
            } else {
                null
            }
        }
        return documents != null
    }
}
