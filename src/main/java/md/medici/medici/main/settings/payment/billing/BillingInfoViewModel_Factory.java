/*
 * Supplies BillingInfoViewModel instances to the injector. Each call to get() asks the stored
 * provider for a ProfileModel and hands it to newInstance, which calls the constructor, so every
 * call yields a new view model. The constructor and create only wrap the provider; nothing is
 * cached.
 */
package md.medici.medici.main.settings.payment.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;

public final class BillingInfoViewModel_Factory implements Factory<BillingInfoViewModel> {
  private final Provider<ProfileModel> profileModelProvider;

  public BillingInfoViewModel_Factory(Provider<ProfileModel> profileModelProvider) {
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public BillingInfoViewModel get() {
    return newInstance(profileModelProvider.get());
  }

  public static BillingInfoViewModel_Factory create(Provider<ProfileModel> profileModelProvider) {
    return new BillingInfoViewModel_Factory(profileModelProvider);
  }

  public static BillingInfoViewModel newInstance(ProfileModel profileModel) {
    return new BillingInfoViewModel(profileModel);
  }
}
