/*
 * Hands Dagger a Context from AppModule2, calling its provideContext on every request and
 * rejecting null.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule2 module;

    public AppModule_ProvideContextFactory(AppModule2 appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvideContextFactory create(AppModule2 appModule) {
        return new AppModule_ProvideContextFactory(appModule);
    }

    /**
     * get() reuses this method. checkNotNullFromProvides throws a NullPointerException if the
     * module returns null, so consumers never receive a null Context.
     */
    public static Context provideContext(AppModule2 appModule) {
        Context provideContext = appModule.provideContext();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideContext);
        return provideContext;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
