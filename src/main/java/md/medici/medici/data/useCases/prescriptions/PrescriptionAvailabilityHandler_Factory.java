/*
 * Supplies PrescriptionAvailabilityHandler objects for Dagger with no dependencies, so create
 * hands out one shared factory instead of a new one.
 */
package md.medici.medici.data.useCases.prescriptions;

import dagger.internal.Factory;

public final class PrescriptionAvailabilityHandler_Factory implements Factory<PrescriptionAvailabilityHandler> {
  @Override
  public PrescriptionAvailabilityHandler get() {
    return newInstance();
  }

  public static PrescriptionAvailabilityHandler_Factory create() {
    // The nested holder class is initialized on first access, so the shared factory is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionAvailabilityHandler newInstance() {
    // Not cached: every call builds a new handler.
    return new PrescriptionAvailabilityHandler();
  }

  private static final class InstanceHolder {
    private static final PrescriptionAvailabilityHandler_Factory INSTANCE = new PrescriptionAvailabilityHandler_Factory();
  }
}
