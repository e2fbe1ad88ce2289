/*
 * Tests whether an activity result carries a non-null ChatAction extra, using the same lookup as
 * ChatActionResultMapper, so it can guard that mapper.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import com.petarmarijanovic.rxactivityresult.ActivityResult

//Returns true if it contains a chat action
object ChatActionResultPredicate : Predicate<ActivityResult> {
    override fun test(it: ActivityResult): Boolean {
        // The ?. call yields null when the result has no intent, so a missing intent gives false
        // instead of throwing.
        val action = it.data?.run {
            val simpleName = ChatAction::class.java.simpleName
            if (hasExtra(simpleName) && getSerializableExtra(simpleName) != null) {
                // The cast throws ClassCastException if the key holds some other Serializable
                // type.
                getSerializableExtra(simpleName) as ChatAction
            } else {
                null
            }
        }
        return action != null
    }
}
