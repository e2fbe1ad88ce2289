/*
 * Shows toolbar titles as pages: each page inflates a text view for one Title, a later update
 * rebinds only its text, and a tap on any page is pushed into itemClicks.
 */
package md.medici.medici.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.binding.ItemChatToolbarDescriptionBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.setTitle
import md.medici.medici.views.ViewPagerAdapter

class ToolbarDescriptionAdapter(private val context: Context) :
  ViewPagerAdapter<ItemChatToolbarDescriptionBinding, Title>() {
  /**
   * As a BehaviorSubject, it replays the latest tap at once to a subscriber added after that tap.
   */
  val itemClicks: BehaviorSubject<Unit> = BehaviorSubject.create()

  override fun onCreateView(container: ViewGroup, position: Int, data: Title): ItemChatToolbarDescriptionBinding {
    val inflater = LayoutInflater.from(context)
    val binding = ItemChatToolbarDescriptionBinding.inflate(inflater, container, false)

    binding.textView.setTitle(data)
    binding.textView.setOnClickListener { itemClicks.onNext(Unit) }
    return binding
  }

  /**
   * Only the text changes; the click listener set in onCreateView stays.
   */
  override fun onUpdateView(binding: ItemChatToolbarDescriptionBinding, position: Int, data: Title) {
    binding.textView.setTitle(data)
  }
}
