/*
 * Maps an activity result to the Document array stored in its intent extras.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.Document
import com.petarmarijanovic.rxactivityresult.ActivityResult

//Extracts the Array<Document> from sub activity result
object ChooseMediciFileResultMapper : Function<ActivityResult, Array<Document>> {
    /**
     * The key is the array class's simple name, which for Array<Document> is "Document[]". Either
     * !! throws NullPointerException if the intent or the extra is missing, so guard with
     * ChooseMediciFileResultPredicate.
     */
    override fun apply(it: ActivityResult): Array<Document> = with(it.data!!) {
        val simpleName = Array<Document>::class.java.simpleName
        if (hasExtra(simpleName) && getSerializableExtra(simpleName) != null) {
            // This is an unchecked cast, so a mismatched array type only fails later, when an
            // element is read.
            getSerializableExtra(simpleName) as Array<Document>
        } else {
            null
        }
    }!!

}
