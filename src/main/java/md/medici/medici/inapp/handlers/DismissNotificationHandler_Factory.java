/*
 * Produces a NotificationCanceller built from an Android Context. get asks the context provider on
 * each call and passes the result to newInstance, so every call yields a new canceller.
 */
package md.medici.medici.inapp.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissNotificationHandler_Factory implements Factory<NotificationCanceller> {
    private final Provider<Context> contextProvider;

    public DismissNotificationHandler_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DismissNotificationHandler_Factory create(Provider<Context> contextProvider) {
        return new DismissNotificationHandler_Factory(contextProvider);
    }

    public static NotificationCanceller newInstance(Context context) {
        return new NotificationCanceller(context);
    }

    @Override
    public NotificationCanceller get() {
        // Whatever Context the provider returns is handed straight to the constructor without a
        // check.
        return newInstance(contextProvider.get());
    }
}
