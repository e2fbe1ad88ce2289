/*
 * Fills the two injectable fields of a DismissCallNotificationReceiver that has already been
 * constructed elsewhere. The instance keeps two providers, and injectMembers pulls one value from
 * each. It hands each value to a static setter that writes the matching field, so a caller that
 * already holds plain values can call those setters directly without providers.
 */
package md.medici.medici.inapp.actions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.inapp.handlers.NotificationCanceller;

public final class DismissCallNotificationReceiver_MembersInjector implements MembersInjector<DismissCallNotificationReceiver> {
    /**
     * Supplies the NotificationCanceller that ends up in the receiver's dismissNotificationHandler
     * field.
     */
    private final Provider<NotificationCanceller> dismissNotificationHandlerProvider;

    private final Provider<CallManager> callManagerProvider;

    public DismissCallNotificationReceiver_MembersInjector(
            Provider<NotificationCanceller> dismissNotificationHandlerProvider,
            Provider<CallManager> callManagerProvider) {
        this.dismissNotificationHandlerProvider = dismissNotificationHandlerProvider;
        this.callManagerProvider = callManagerProvider;
    }

    public static MembersInjector<DismissCallNotificationReceiver> create(
            Provider<NotificationCanceller> dismissNotificationHandlerProvider,
            Provider<CallManager> callManagerProvider) {
        return new DismissCallNotificationReceiver_MembersInjector(dismissNotificationHandlerProvider, callManagerProvider);
    }

    @Override
    public void injectMembers(DismissCallNotificationReceiver instance) {
        injectDismissNotificationHandler(instance, dismissNotificationHandlerProvider.get());
        injectCallManager(instance, callManagerProvider.get());
    }

    @InjectedFieldSignature("md.medici.medici.inapp.actions.DismissCallNotificationReceiver.dismissNotificationHandler")
    public static void injectDismissNotificationHandler(
            DismissCallNotificationReceiver instance, NotificationCanceller dismissNotificationHandler) {
        // This is a direct field write, so the field must be visible from this package. The
        // argument is stored as given, with no check.
        instance.dismissNotificationHandler = dismissNotificationHandler;
    }

    @InjectedFieldSignature("md.medici.medici.inapp.actions.DismissCallNotificationReceiver.callManager")
    public static void injectCallManager(DismissCallNotificationReceiver instance,
            CallManager callManager) {
        instance.callManager = callManager;
    }
}
