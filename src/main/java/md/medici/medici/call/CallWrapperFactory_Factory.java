/*
 * Builds a CallWrapperFactory around a provider of TwilioCallWrapper, passing the provider itself
 * rather than a resolved wrapper.
 */
package md.medici.medici.call;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CallWrapperFactory_Factory implements Factory<CallWrapperFactory> {

  private final Provider<TwilioCallWrapper> twilioProvider;

  public CallWrapperFactory_Factory(Provider<TwilioCallWrapper> twilioProvider) {
    this.twilioProvider = twilioProvider;
  }

  public static CallWrapperFactory_Factory create(Provider<TwilioCallWrapper> twilioProvider) {
    return new CallWrapperFactory_Factory(twilioProvider);
  }

  public static CallWrapperFactory newInstance(Provider<TwilioCallWrapper> twilioProvider) {
    return new CallWrapperFactory(twilioProvider);
  }

  @Override
  public CallWrapperFactory get() {
    // twilioProvider is not resolved here, so no TwilioCallWrapper is built along with the
    // CallWrapperFactory; that factory receives the provider and decides when to call it.
    return newInstance(twilioProvider);
  }
}
