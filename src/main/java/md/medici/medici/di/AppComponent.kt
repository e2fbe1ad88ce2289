/*
 * Declares member-injection entry points for objects the code does not construct itself, such as a
 * Firebase messaging service, notification receivers, activities and fragments. Each method fills
 * the fields of the object passed in, so it must run before that object reads any injected field.
 */
package md.medici.medici.di

import md.medici.medici.AppComponentTarget
import md.medici.medici.ViewModelFactoryHolder
import md.medici.medici.ViewModelFactoryTarget
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.inapp.actions.DismissCallNotificationReceiver
import md.medici.medici.inapp.actions.DismissNotificationReceiver
import md.medici.medici.push.MediciFirebaseMessagingService

interface AppComponent {

    fun injectMediciFirebaseMessagingService(service: MediciFirebaseMessagingService)

    fun injectTappedNotificationService(service: TappedNotificationService)

    fun injectMediciActivity(mediciActivity: ViewModelFactoryTarget)

    fun injectBaseActivity(baseActivity: AppComponentTarget)

    fun injectDismissNotificationReceiver(dismissNotificationReceiver: DismissNotificationReceiver)

    fun injectDismissCallNotificationReceiver(notificationActionReceiver: DismissCallNotificationReceiver)

    fun injectBaseFragment(baseFragment: ViewModelFactoryHolder)
}
