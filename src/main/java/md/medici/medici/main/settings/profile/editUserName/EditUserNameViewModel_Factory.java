/*
 * Supplies EditUserNameViewModel instances, each built around one UpdateNameHandler drawn from the
 * stored provider.
 */
package md.medici.medici.main.settings.profile.editUserName;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.user.UpdateNameHandler;

public final class EditUserNameViewModel_Factory implements Factory<EditUserNameViewModel> {
  private final Provider<UpdateNameHandler> updateNameHandlerProvider;

  public EditUserNameViewModel_Factory(Provider<UpdateNameHandler> updateNameHandlerProvider) {
    this.updateNameHandlerProvider = updateNameHandlerProvider;
  }

  @Override
  public EditUserNameViewModel get() {
    // The handler provider is asked anew on each get(), and a separate view model is constructed
    // per call rather than cached here.
    return newInstance(updateNameHandlerProvider.get());
  }

  public static EditUserNameViewModel_Factory create(
      Provider<UpdateNameHandler> updateNameHandlerProvider) {
    return new EditUserNameViewModel_Factory(updateNameHandlerProvider);
  }

  public static EditUserNameViewModel newInstance(UpdateNameHandler updateNameHandler) {
    return new EditUserNameViewModel(updateNameHandler);
  }
}
