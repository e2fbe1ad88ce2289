package md.medici.medici.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import com.medici.R
import androidx.viewbinding.ViewBinding

abstract class ViewPagerAdapter<T : ViewBinding, K> : PagerAdapter() {

    /**
     * Each assignment refreshes pages already attached.
     */
    var data: Array<K>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Remembered from the last instantiateItem; until then notifyDataSetChanged only calls super.
     */
    private var container: ViewGroup? = null

    override fun getCount(): Int = data?.size ?: 0

    /**
     * Creates the binding for a page of this pager.
     * @param container The [View] that will be used as a parent of this inflation
     * @param position The current position inside of the pager.
     * @param data The item of the data set for this pager at [position].
     */
    abstract fun onCreateView(container: ViewGroup, position: Int, data: K): T

    /**
     * When the data set changes, this method will be called for every view that still has data.
     * It should set all necessary properties for that view.
     * @param binding The binding object that will be used and should be updated to the
     *                current [data].
     * @param position The current position of the pager.
     * @param data The current data that needs to be displayed. This is guaranteed not to be
     *             null.
     */
    abstract fun onUpdateView(binding: T, position: Int, data: K): Unit

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        this.container = container
        // Expects data to be non-null whenever a page is created.
        val root = onCreateView(container, position, data!![position])
        // These tags let notifyDataSetChanged recover each page's position and binding from its
        // child view.
        root.root.setTag(R.id.view_position, position)
        root.root.setTag(R.id.tag_binding, root)
        container.addView(root.root)
        return root
    }

    /**
     * Objects that are not ViewBinding never match.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view == (o as? ViewBinding)?.root

    override fun notifyDataSetChanged() {
        container?.let {
            startUpdate(it)
            for (view in it.children.toList()) {
                val pos = view.getTag(R.id.view_position) as? Int
                @Suppress("UNCHECKED_CAST")
                val binding = view.getTag(R.id.tag_binding) as? T
                // Children lacking either tag are left alone.
                if (binding != null && pos != null) {
                    val item = data?.getOrNull(pos)
                    // Pages whose position is beyond the new data are destroyed. The rest are
                    // rebound in place rather than recreated.
                    if (item != null) {
                        onUpdateView(binding, pos, item)
                    } else {
                        destroyItem(it, pos, binding)
                    }
                }
            }
            finishUpdate(it)
        }
        // Runs after the rebinding so ViewPager recomputes its pages against the new count.
        super.notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        val binding = o as ViewBinding
        // Clears the tags so a removed view is not matched by a later refresh.
        binding.root.setTag(R.id.view_position, null)
        binding.root.setTag(R.id.tag_binding, null)
        container.removeView(binding.root)
    }
}
