/*
 * Builds AddressForLocationHandler instances for Dagger from a MediciApplication provider and an
 * android.location.Geocoder provider. On each get call both providers are read, and their values
 * are handed, application first, to newInstance, which calls the handler constructor.
 */
package md.medici.medici.data.useCases.location;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;

public final class AddressForLocationHandler_Factory implements Factory<AddressForLocationHandler> {
  private final Provider<MediciApplication> appProvider;

  /**
   * Source of the Geocoder given to the handler as its second argument.
   */
  private final Provider<Geocoder> geocoderProvider;

  public AddressForLocationHandler_Factory(Provider<MediciApplication> appProvider,
      Provider<Geocoder> geocoderProvider) {
    this.appProvider = appProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public AddressForLocationHandler get() {
    // Each call yields a distinct handler object built from fresh provider reads.
    return newInstance(appProvider.get(), geocoderProvider.get());
  }

  public static AddressForLocationHandler_Factory create(Provider<MediciApplication> appProvider,
      Provider<Geocoder> geocoderProvider) {
    return new AddressForLocationHandler_Factory(appProvider, geocoderProvider);
  }

  public static AddressForLocationHandler newInstance(MediciApplication app, Geocoder geocoder) {
    return new AddressForLocationHandler(app, geocoder);
  }
}
