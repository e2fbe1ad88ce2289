/*
 * Maps two flags to a pair whose first value is their OR; the second is their AND when either is
 * true, else true. So (true,false) gives (true,false) and (false,false) gives (false,true).
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

object SendEnabledMapper : Function<Pair<Boolean, Boolean>, Pair<Boolean, Boolean>> {
    override fun apply(it: Pair<Boolean, Boolean>) = when ((it.first or it.second)) {
        true -> (it.first or it.second) to (it.first and it.second)
        false -> (it.first or it.second) to !(it.first or it.second)
    }
}
