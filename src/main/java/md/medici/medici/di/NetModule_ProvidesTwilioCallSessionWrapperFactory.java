/*
 * Hands an Android Context and an AudioRouter, each taken from its provider when get() runs, to
 * NetModule.providesTwilioCallSessionWrapper. It returns the VideoRoomController that method
 * builds and refuses a null result. Nothing is stored between calls, so each get() invokes the
 * module method again.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.AudioRouter;
import md.medici.medici.call.VideoRoomController;

public final class NetModule_ProvidesTwilioCallSessionWrapperFactory implements Factory<VideoRoomController> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioRouter> audioSwitchProvider;

  public NetModule_ProvidesTwilioCallSessionWrapperFactory(NetModule module,
      Provider<Context> contextProvider, Provider<AudioRouter> audioSwitchProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioSwitchProvider = audioSwitchProvider;
  }

  public static NetModule_ProvidesTwilioCallSessionWrapperFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<AudioRouter> audioSwitchProvider) {
    return new NetModule_ProvidesTwilioCallSessionWrapperFactory(module, contextProvider, audioSwitchProvider);
  }

  /**
   * Skips the providers for callers that already hold both values; a null from the module becomes
   * a NullPointerException here.
   */
  public static VideoRoomController providesTwilioCallSessionWrapper(NetModule instance,
      Context context, AudioRouter audioSwitch) {
    VideoRoomController controller = instance.providesTwilioCallSessionWrapper(context, audioSwitch);
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public VideoRoomController get() {
    // The Context provider is resolved first, then the AudioRouter provider.
    return providesTwilioCallSessionWrapper(module, contextProvider.get(), audioSwitchProvider.get())
    ;
  }
}
