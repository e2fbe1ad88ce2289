package md.medici.medici.chat

import android.view.View
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import md.medici.medici.tooltipDialog.TooltipViewModel

//Disallows further tooltips once a tooltip and its anchor view are emitted
internal class TooltipDismissedConsumer constructor(private val canShowTooltip: PublishSubject<Boolean>) : Consumer<Pair<TooltipViewModel, View>> {
    /**
     * The pair's contents are ignored; any emission blocks tooltips. Subscribers joining the
     * PublishSubject later miss this value.
     */
    override fun accept(t: Pair<TooltipViewModel, View>) = canShowTooltip.onNext(false)
}
