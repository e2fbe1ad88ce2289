package md.medici.medici.main

import androidx.annotation.IdRes

import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.utils.configurator.Configurator
import md.medici.medici.utils.extensions.enableBadge

class MainViewNavigationBadgeConfigurator(
    private val viewModel: MainViewModel,
    private val messageType: InAppMessageType,
    @param:IdRes private val tabId: Int
) : Configurator<BottomNavigationView, Disposable> {
    /**
     * The caller owns the returned Disposable and must dispose it to stop badge updates.
     */
    override fun configure(something: BottomNavigationView): Disposable {
        return viewModel.inAppMessageManager.unreadCount(messageType)
            .map { it > 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hasBadge -> something.enableBadge(tabId, hasBadge) }
    }
}
