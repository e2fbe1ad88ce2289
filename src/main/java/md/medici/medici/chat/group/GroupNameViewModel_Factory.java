/*
 * Creates GroupNameViewModel objects, each from a RenameChatHandler taken from the stored provider
 * when get() runs; create builds the factory, and newInstance builds the view model directly.
 */
package md.medici.medici.chat.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.chat.RenameChatHandler;

public final class GroupNameViewModel_Factory implements Factory<GroupNameViewModel> {
  private final Provider<RenameChatHandler> renameChatHandlerProvider;

  public GroupNameViewModel_Factory(Provider<RenameChatHandler> renameChatHandlerProvider) {
    this.renameChatHandlerProvider = renameChatHandlerProvider;
  }

  @Override public GroupNameViewModel get() {
    // The provider is called once per get(), so repeated calls share a handler only if its binding
    // is scoped.
    return newInstance(renameChatHandlerProvider.get());
  }

  public static GroupNameViewModel_Factory create(
      Provider<RenameChatHandler> renameChatHandlerProvider) {
    return new GroupNameViewModel_Factory(renameChatHandlerProvider);
  }

  public static GroupNameViewModel newInstance(RenameChatHandler renameChatHandler) {
    return new GroupNameViewModel(renameChatHandler);
  }
}
