/*
 * Supplies LaunchWaitingRoomHandler objects to Dagger, each constructed from the Android Context
 * that the stored provider returns at get() time.
 */
package md.medici.medici.data.useCases.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchWaitingRoomHandler_Factory implements Factory<LaunchWaitingRoomHandler> {
  private final Provider<Context> contextProvider;

  public LaunchWaitingRoomHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchWaitingRoomHandler get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the Context provider without resolving it; which Context gets supplied is decided by
   * that provider's binding.
   */
  public static LaunchWaitingRoomHandler_Factory create(Provider<Context> contextProvider) {
    return new LaunchWaitingRoomHandler_Factory(contextProvider);
  }

  public static LaunchWaitingRoomHandler newInstance(Context context) {
    return new LaunchWaitingRoomHandler(context);
  }
}
