/*
 * Binds a shimmering placeholder card. The first bind on a view sets up a shimmer from two
 * placeholder colors, and every bind starts it. The returned Disposable stops it, so the caller
 * decides when the animation ends.
 */
package md.medici.medici.main.home.recyclerView

import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.medici.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import md.medici.medici.binding.ItemHomeLoadingBinding
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.DisposableViewBinder

class HomeLoadingCardViewModel : DisposableViewBinder<ItemHomeLoadingBinding> {

    override fun bind(binding: ItemHomeLoadingBinding): Disposable {

        // The shimmer is configured only once per view; the tag marks it as done
        if (binding.shimmerLayout.getTag(R.id.data_tag) == null) {
            val placeholderColor = ContextCompat.getColor(binding.rootContext, R.color.placeholder_color)
            val placeholderShimmerColor = ContextCompat.getColor(binding.rootContext, R.color.placeholder_shimmer_color)
            // Sets a flat, untilted highlight that sweeps every 1.5 seconds and starts on its own
            // once it is set.
            val shimmer = Shimmer.ColorHighlightBuilder()
                .setTilt(0f)
                .setBaseColor(placeholderColor)
                .setHighlightColor(placeholderShimmerColor)
                .setAutoStart(true)
                .setDuration(1_500L)
                .build()
            binding.shimmerLayout.setShimmer(shimmer)
        }
        // Runs on every bind, not only the first, because disposing an earlier binding stopped the
        // shimmer.
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.setTag(R.id.data_tag, true)

        // Disposing only stops the animation. The shimmer setup and the tag stay, so a later bind
        // reuses them.
        return Disposables.fromAction {
            binding.shimmerLayout.stopShimmer()
        }
    }
}
