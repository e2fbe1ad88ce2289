/*
 * Produces CurrentLocationHandler objects for Dagger by reading the stored provider on each get
 * call and passing the result to newInstance, which calls the handler constructor.
 */
package md.medici.medici.data.useCases.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.LocationProvider;

public final class CurrentLocationHandler_Factory implements Factory<CurrentLocationHandler> {
  /**
   * The field's type is javax.inject.Provider wrapping the app's own LocationProvider class, so
   * two different provider notions meet in this one field.
   */
  private final Provider<LocationProvider> locationProvider;

  public CurrentLocationHandler_Factory(Provider<LocationProvider> locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public CurrentLocationHandler get() {
    return newInstance(locationProvider.get());
  }

  public static CurrentLocationHandler_Factory create(
      Provider<LocationProvider> locationProvider) {
    return new CurrentLocationHandler_Factory(locationProvider);
  }

  public static CurrentLocationHandler newInstance(LocationProvider locationProvider) {
    return new CurrentLocationHandler(locationProvider);
  }
}
