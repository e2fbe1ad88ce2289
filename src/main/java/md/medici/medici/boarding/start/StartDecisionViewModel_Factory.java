/*
 * Supplies SessionCheckViewModel objects to Dagger, although the factory and its field carry
 * different names. The single SessionValidator provider is resolved on each get() and passed
 * through newInstance to the view model constructor.
 */
package md.medici.medici.boarding.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.storage.SessionValidator;

public final class StartDecisionViewModel_Factory implements Factory<SessionCheckViewModel> {
  /**
   * Holds a SessionValidator provider, whatever the field name suggests.
   */
  private final Provider<SessionValidator> sessionHelperProvider;

  public StartDecisionViewModel_Factory(Provider<SessionValidator> sessionHelperProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
  }

  @Override
  public SessionCheckViewModel get() {
    return newInstance(sessionHelperProvider.get());
  }

  public static StartDecisionViewModel_Factory create(
      Provider<SessionValidator> sessionHelperProvider) {
    return new StartDecisionViewModel_Factory(sessionHelperProvider);
  }

  public static SessionCheckViewModel newInstance(SessionValidator sessionHelper) {
    return new SessionCheckViewModel(sessionHelper);
  }
}
