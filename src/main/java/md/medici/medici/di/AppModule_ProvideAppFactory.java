/*
 * Exposes the MediciApplication held by AppModule2 as a Dagger binding. get() needs no other
 * dependency and simply asks the module through the static provideApp, which null-checks the
 * result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.MediciApplication;

public final class AppModule_ProvideAppFactory implements Factory<MediciApplication> {
  private final AppModule2 module;

  public AppModule_ProvideAppFactory(AppModule2 module) {
    this.module = module;
  }

  public static AppModule_ProvideAppFactory create(AppModule2 module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public static MediciApplication provideApp(AppModule2 instance) {
    MediciApplication application = instance.provideApplication();
    // Throws if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  @Override
  public MediciApplication get() {
    return provideApp(module);
  }
}
