/*
 * Holds the fixed page list and three BehaviorSubjects that the activity subscribes to. Each
 * subject replays its latest value to new subscribers. onPageChanged converts a pager position
 * into a page number and pushes the first-page flag, the last-page flag and the label together.
 */
package md.medici.medici.translateTutorial

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.MediciApplication

class TranslateTutorialViewModel @Inject constructor(private val app: MediciApplication) : ViewModel() {
    companion object {
        val pages = arrayOf(
            TutorialPage(R.drawable.tutorial_translate_step_1, R.string.chat_translation_tutorial_title_step_1, R.string.chat_translation_tutorial_description_step_1),
            TutorialPage(R.drawable.tutorial_translate_step_2, R.string.chat_translation_tutorial_title_step_2, R.string.chat_translation_tutorial_description_step_2)
        )
    }

    /**
     * With two pages, the starting label formats R.string.out_of with 1 and 2.
     */
    val pageLabel = BehaviorSubject.createDefault<String>(app.getString(R.string.out_of, 1, pages.size))
    val isFirstPage = BehaviorSubject.createDefault<Boolean>(true)
    /**
     * A default of false fits because pages holds two entries.
     */
    val isLastPage = BehaviorSubject.createDefault<Boolean>(false)

    fun onPageChanged(position: Int) {
        // For example, position 1 gives number 2: isFirstPage gets false, isLastPage gets true
        // since 2 equals pages.size, and the label uses 2 and 2.
        val number = position + 1
        isFirstPage.onNext(number == 1)
        isLastPage.onNext(number == pages.size)
        pageLabel.onNext(app.getString(R.string.out_of, number, pages.size))
    }
}
