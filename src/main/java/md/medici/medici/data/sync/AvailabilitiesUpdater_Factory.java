/*
 * Dagger factory for AvailabilityUpdater and its single AvailabilityModel dependency. get() takes
 * the model from the provider and hands it to newInstance, which constructs the updater. create()
 * just stores the provider.
 */
package md.medici.medici.data.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.AvailabilityModel;

public final class AvailabilitiesUpdater_Factory implements Factory<AvailabilityUpdater> {
  private final Provider<AvailabilityModel> availabilitiesModelProvider;

  public AvailabilitiesUpdater_Factory(Provider<AvailabilityModel> availabilitiesModelProvider) {
    this.availabilitiesModelProvider = availabilitiesModelProvider;
  }

  @Override
  public AvailabilityUpdater get() {
    // Builds a new updater on every call.
    return newInstance(availabilitiesModelProvider.get());
  }

  public static AvailabilitiesUpdater_Factory create(
      Provider<AvailabilityModel> availabilitiesModelProvider) {
    return new AvailabilitiesUpdater_Factory(availabilitiesModelProvider);
  }

  public static AvailabilityUpdater newInstance(AvailabilityModel availabilitiesModel) {
    return new AvailabilityUpdater(availabilitiesModel);
  }
}
