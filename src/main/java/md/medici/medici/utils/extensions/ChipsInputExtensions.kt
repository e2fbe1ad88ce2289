package md.medici.medici.utils.extensions

import android.view.View
import com.pchmn.materialchips.ChipsInput
import io.reactivex.Observable

/**
 * Emits the text typed into this [ChipsInput] by calling [ChipsInput.addChipsListener];
 * shows the input on subscribe and hides it when disposed
 */
fun ChipsInput.searchQuery() : Observable<String> = Observable.using(
    { this },
    {
        // The input becomes visible on subscribe; disposing hides it again.
        Observable.create<String> { emitter ->
            this.visibility = View.VISIBLE
            this.addChipsListener(object : ChipsInput.ChipsListener {
                private var query = ""

                override fun onTextChanged(text: CharSequence?) {
                    val newQuery = text.toString()
                    // Repeats of the same text are dropped, so only changes are emitted.
                    if (query != newQuery) {
                        query = newQuery
                        emitter.onNext(newQuery)
                    }
                }

                // Only the text passed to onTextChanged is emitted; these two callbacks ignore their
                // arguments.
                override fun onChipAdded(chip: com.pchmn.materialchips.model.ChipInterface?, newSize: Int) { }

                override fun onChipRemoved(chip: com.pchmn.materialchips.model.ChipInterface?, newSize: Int) { }

            })
        }
    },
    { this.visibility = View.GONE }
)
