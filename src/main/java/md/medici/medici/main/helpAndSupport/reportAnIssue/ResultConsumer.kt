/*
 * Adapts a Kotlin function into an RxJava Consumer and discards whatever the function returns.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import io.reactivex.functions.Consumer

private class ResultConsumer(
    private val function: (Any?) -> Any
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
