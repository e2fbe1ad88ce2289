/*
 * Supplies GetActivationCodesHandler instances to Dagger from a single ActivationCodeService
 * provider. The provider is kept unresolved at construction and read only inside get(), which
 * hands the result to newInstance and so builds a fresh handler on each call.
 */
package md.medici.medici.data.useCases.activationCodes;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.ActivationCodeService;

public final class GetActivationCodesHandler_Factory implements Factory<GetActivationCodesHandler> {
  private final Provider<ActivationCodeService> activationCodesRepositoryProvider;

  public GetActivationCodesHandler_Factory(
      Provider<ActivationCodeService> activationCodesRepositoryProvider) {
    this.activationCodesRepositoryProvider = activationCodesRepositoryProvider;
  }

  @Override
  public GetActivationCodesHandler get() {
    return newInstance(activationCodesRepositoryProvider.get());
  }

  public static GetActivationCodesHandler_Factory create(
      Provider<ActivationCodeService> activationCodesRepositoryProvider) {
    return new GetActivationCodesHandler_Factory(activationCodesRepositoryProvider);
  }

  /**
   * Builds the handler directly from an already resolved service, without going through any
   * provider.
   */
  public static GetActivationCodesHandler newInstance(
      ActivationCodeService activationCodesRepository) {
    return new GetActivationCodesHandler(activationCodesRepository);
  }
}
