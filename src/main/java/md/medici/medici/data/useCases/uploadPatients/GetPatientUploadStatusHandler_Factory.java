/*
 * Produces GetPatientUploadStatusHandler objects, which need no dependencies, and shares one
 * factory across all callers through a holder class.
 */
package md.medici.medici.data.useCases.uploadPatients;

import dagger.internal.Factory;

public final class GetPatientUploadStatusHandler_Factory implements Factory<GetPatientUploadStatusHandler> {
  @Override
  public GetPatientUploadStatusHandler get() {
    return newInstance();
  }

  public static GetPatientUploadStatusHandler_Factory create() {
    // The holder is initialised on its first access, so the one factory is created lazily and
    // exactly once by the JVM's class-initialisation rules.
    return InstanceHolder.INSTANCE;
  }

  public static GetPatientUploadStatusHandler newInstance() {
    return new GetPatientUploadStatusHandler();
  }

  private static final class InstanceHolder {
    private static final GetPatientUploadStatusHandler_Factory INSTANCE = new GetPatientUploadStatusHandler_Factory();
  }
}
