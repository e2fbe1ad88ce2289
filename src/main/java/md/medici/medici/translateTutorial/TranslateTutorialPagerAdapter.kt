/*
 * Turns each TutorialPage into an inflated page layout for the tutorial pager. It fills the image,
 * title and description from the page's resource ids.
 */
package md.medici.medici.translateTutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import md.medici.medici.binding.LayoutTutorialPageBinding
import md.medici.medici.views.ViewPagerAdapter

class TranslateTutorialPagerAdapter(val context: Context): ViewPagerAdapter<LayoutTutorialPageBinding, TutorialPage>() {
    override fun onCreateView(container: ViewGroup, position: Int, data: TutorialPage): LayoutTutorialPageBinding {
        val inflater = LayoutInflater.from(context)
        // The attach flag is false because the pager container adds the page view itself.
        val view = LayoutTutorialPageBinding.inflate(inflater, container, false)
        // Creation reuses the update path, so new and refreshed pages are filled identically.
        onUpdateView(view, position, data)
        return view
    }

    override fun onUpdateView(binding: LayoutTutorialPageBinding, position: Int, data: TutorialPage) {
        binding.imageView.setImageResource(data.imageRes)
        binding.titleTextView.setText(data.titleRes)
        binding.descriptionTextView.setText(data.descriptionRes)
    }
}
