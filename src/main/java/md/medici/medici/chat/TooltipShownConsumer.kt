/*
 * On each Unit event, pushes true into the shared canShowTooltip subject. As a PublishSubject it
 * does not replay, so only observers already subscribed receive it.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

//Allows tooltips to be shown again
internal class TooltipShownConsumer constructor(private val canShowTooltip: PublishSubject<Boolean>) : Consumer<Unit> {
    override fun accept(t: Unit) = canShowTooltip.onNext(true)
}
