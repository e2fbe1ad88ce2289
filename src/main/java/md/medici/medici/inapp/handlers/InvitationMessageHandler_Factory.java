/*
 * Creates InvitationMessageHandler objects from an Android Context drawn from the stored provider
 * on each get call. Callers that already hold a Context can use newInstance to run the
 * constructor.
 */
package md.medici.medici.inapp.handlers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationMessageHandler_Factory implements Factory<InvitationMessageHandler> {
  private final Provider<Context> contextProvider;

  public InvitationMessageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InvitationMessageHandler_Factory create(Provider<Context> contextProvider) {
    return new InvitationMessageHandler_Factory(contextProvider);
  }

  public static InvitationMessageHandler newInstance(Context context) {
    return new InvitationMessageHandler(context);
  }

  @Override
  public InvitationMessageHandler get() {
    // Nothing is cached, so each call builds a new handler around the Context returned at that
    // moment.
    return newInstance(contextProvider.get());
  }
}
