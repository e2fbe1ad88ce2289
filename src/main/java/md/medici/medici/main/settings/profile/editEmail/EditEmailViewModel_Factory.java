/*
 * Supplies EditEmailViewModel instances, each built from one UpdateEmailHandler taken from the
 * stored provider.
 */
package md.medici.medici.main.settings.profile.editEmail;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.UpdateEmailHandler;

public final class EditEmailViewModel_Factory implements Factory<EditEmailViewModel> {
  private final Provider<UpdateEmailHandler> updateEmailHandlerProvider;

  public EditEmailViewModel_Factory(Provider<UpdateEmailHandler> updateEmailHandlerProvider) {
    this.updateEmailHandlerProvider = updateEmailHandlerProvider;
  }

  @Override
  public EditEmailViewModel get() {
    // The provider is queried on every get(), so whether view models share a handler depends on
    // how that provider is bound, not on this factory.
    return newInstance(updateEmailHandlerProvider.get());
  }

  public static EditEmailViewModel_Factory create(
      Provider<UpdateEmailHandler> updateEmailHandlerProvider) {
    return new EditEmailViewModel_Factory(updateEmailHandlerProvider);
  }

  public static EditEmailViewModel newInstance(UpdateEmailHandler updateEmailHandler) {
    return new EditEmailViewModel(updateEmailHandler);
  }
}
