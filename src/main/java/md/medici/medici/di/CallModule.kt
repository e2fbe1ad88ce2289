/*
 * Binds AudioRouter to one AudioSwitchRouter built from the injected Context and shared across the
 * scoped component.
 */
package md.medici.medici.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import md.medici.medici.call.AudioRouter
import md.medici.medici.call.AudioSwitchRouter

@Module
class CallModule {

    @Provides
    @Singleton
    fun provideCallManager(
        context: Context
    ): AudioRouter {
        return AudioSwitchRouter(context)
    }
}
