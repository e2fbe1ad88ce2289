/*
 * Fills two fields of an existing MediciFirebaseMessagingService: the push-token update handler
 * and the in-app message executor. injectMembers resolves both providers and hands the values to
 * the static inject methods, which assign the fields directly. The target instance is not
 * constructed here, so it must receive injectMembers before it reads either field.
 */
package md.medici.medici.push;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.inapp.InAppMessageExecutor;

public final class MediciFirebaseMessagingService_MembersInjector implements MembersInjector<MediciFirebaseMessagingService> {
  private final Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;

  private final Provider<InAppMessageExecutor> executorProvider;

  public MediciFirebaseMessagingService_MembersInjector(
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<InAppMessageExecutor> executorProvider) {
    this.updatePushTokenHandlerProvider = updatePushTokenHandlerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(MediciFirebaseMessagingService instance) {
    // The handler is assigned before the executor, and each call re-queries both providers.
    injectUpdatePushTokenHandler(instance, updatePushTokenHandlerProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static MembersInjector<MediciFirebaseMessagingService> create(
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<InAppMessageExecutor> executorProvider) {
    return new MediciFirebaseMessagingService_MembersInjector(updatePushTokenHandlerProvider, executorProvider);
  }

  /**
   * The annotation names the fully qualified field this method writes. The direct assignment
   * requires that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("md.medici.medici.push.MediciFirebaseMessagingService.updatePushTokenHandler")
  public static void injectUpdatePushTokenHandler(MediciFirebaseMessagingService instance,
      UpdatePushTokenHandler updatePushTokenHandler) {
    instance.updatePushTokenHandler = updatePushTokenHandler;
  }

  @InjectedFieldSignature("md.medici.medici.push.MediciFirebaseMessagingService.executor")
  public static void injectExecutor(MediciFirebaseMessagingService instance,
      InAppMessageExecutor executor) {
    instance.executor = executor;
  }
}
