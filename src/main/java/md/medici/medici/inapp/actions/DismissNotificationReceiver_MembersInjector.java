/*
 * Fills the single injectable field of an already constructed DismissNotificationReceiver with a
 * NotificationCanceller taken from one provider. The static setter writes the field directly and
 * can be used without a provider.
 */
package md.medici.medici.inapp.actions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.inapp.handlers.NotificationCanceller;

public final class DismissNotificationReceiver_MembersInjector implements MembersInjector<DismissNotificationReceiver> {
    private final Provider<NotificationCanceller> dismissNotificationHandlerProvider;

    public DismissNotificationReceiver_MembersInjector(
            Provider<NotificationCanceller> dismissNotificationHandlerProvider) {
        this.dismissNotificationHandlerProvider = dismissNotificationHandlerProvider;
    }

    public static MembersInjector<DismissNotificationReceiver> create(
            Provider<NotificationCanceller> dismissNotificationHandlerProvider) {
        return new DismissNotificationReceiver_MembersInjector(dismissNotificationHandlerProvider);
    }

    @Override
    public void injectMembers(DismissNotificationReceiver instance) {
        // Whatever the provider returns at the moment of this call is stored. Injecting the same
        // receiver twice asks the provider twice.
        injectDismissNotificationHandler(instance, dismissNotificationHandlerProvider.get());
    }

    @InjectedFieldSignature("md.medici.medici.inapp.actions.DismissNotificationReceiver.dismissNotificationHandler")
    public static void injectDismissNotificationHandler(
            DismissNotificationReceiver instance, NotificationCanceller dismissNotificationHandler) {
        // This is a plain assignment into the receiver's field, so the field needs at least
        // package access. No check is made on the argument.
        instance.dismissNotificationHandler = dismissNotificationHandler;
    }
}
