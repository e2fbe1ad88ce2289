/*
 * Creates PollViewModel instances from a provider for loading poll options and a provider for
 * submitting a poll. Both are resolved whenever get() is called and passed to newInstance.
 */
package md.medici.medici.main.poll;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.poll.GetPollOptionsHandler;
import md.medici.medici.data.useCases.poll.SubmitPollHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollViewModel_Factory implements Factory<PollViewModel> {
  private final Provider<GetPollOptionsHandler> getPollOptionsHandlerProvider;

  private final Provider<SubmitPollHandler> submitPollHandlerProvider;

  public PollViewModel_Factory(Provider<GetPollOptionsHandler> getPollOptionsHandlerProvider,
      Provider<SubmitPollHandler> submitPollHandlerProvider) {
    this.getPollOptionsHandlerProvider = getPollOptionsHandlerProvider;
    this.submitPollHandlerProvider = submitPollHandlerProvider;
  }

  @Override
  public PollViewModel get() {
    // Resolves the options handler and then the submit handler on every call, so this factory
    // never reuses a view model.
    return newInstance(getPollOptionsHandlerProvider.get(), submitPollHandlerProvider.get());
  }

  public static PollViewModel_Factory create(
      Provider<GetPollOptionsHandler> getPollOptionsHandlerProvider,
      Provider<SubmitPollHandler> submitPollHandlerProvider) {
    return new PollViewModel_Factory(getPollOptionsHandlerProvider, submitPollHandlerProvider);
  }

  // Lets callers build the view model from objects they already hold, without any Provider.
  public static PollViewModel newInstance(GetPollOptionsHandler getPollOptionsHandler,
      SubmitPollHandler submitPollHandler) {
    return new PollViewModel(getPollOptionsHandler, submitPollHandler);
  }
}
