/*
 * Maps an activity result to the ChatAction stored in its intent under the key ChatAction's simple
 * class name, "ChatAction".
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import com.petarmarijanovic.rxactivityresult.ActivityResult

//Extracts the chat action from the intent data
object ChatActionResultMapper : Function<ActivityResult, ChatAction> {
    /**
     * Both !! operators throw NullPointerException, one if the result has no intent and one if the
     * extra is missing or null, so filter with ChatActionResultPredicate first.
     */
    override fun apply(it: ActivityResult): ChatAction = with(it.data!!) {
        val simpleName = ChatAction::class.java.simpleName
        if (hasExtra(simpleName) && getSerializableExtra(simpleName) != null) {
            getSerializableExtra(simpleName) as ChatAction
        } else {
            null
        }
    }!!
}
