/*
 * Builds an AudioRouter for Dagger. get() pulls a Context from the injected provider, passes it to
 * CallModule.provideCallManager and null-checks the result. The Context is fetched again on each
 * get(), so the module receives whatever the provider returns at that moment.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.AudioRouter;

public final class AudioSwitchModule_ProvideAudioSwitchFactory implements Factory<AudioRouter> {
    private final Provider<Context> contextProvider;
    private final CallModule module;

    public AudioSwitchModule_ProvideAudioSwitchFactory(CallModule callModule, Provider<Context> contextProvider) {
        this.module = callModule;
        this.contextProvider = contextProvider;
    }

    public static AudioSwitchModule_ProvideAudioSwitchFactory create(CallModule callModule, Provider<Context> contextProvider) {
        return new AudioSwitchModule_ProvideAudioSwitchFactory(callModule, contextProvider);
    }

    /**
     * Takes an already-resolved Context, so other code can call it without a Provider. A null
     * router throws a NullPointerException.
     */
    public static AudioRouter provideAudioSwitch(CallModule callModule, Context context) {
        AudioRouter provideCallManager = callModule.provideCallManager(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCallManager);
        return provideCallManager;
    }

    @Override
    public AudioRouter get() {
        return provideAudioSwitch(this.module, this.contextProvider.get());
    }
}
