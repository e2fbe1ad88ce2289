/*
 * Dagger factory for FacebookLoginHandler, which has no dependencies. Create always hands back the
 * one lazily built factory instance, and get builds a fresh handler on each call.
 */
package md.medici.medici.data.useCases.facebook;

import dagger.internal.Factory;

public final class FacebookLoginHandler_Factory implements Factory<FacebookLoginHandler> {
  @Override
  public FacebookLoginHandler get() {
    return newInstance();
  }

  public static FacebookLoginHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookLoginHandler newInstance() {
    return new FacebookLoginHandler();
  }

  private static final class InstanceHolder {
    private static final FacebookLoginHandler_Factory INSTANCE = new FacebookLoginHandler_Factory();
  }
}
