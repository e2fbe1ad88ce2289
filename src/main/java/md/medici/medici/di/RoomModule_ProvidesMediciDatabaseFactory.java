/*
 * Builds the MediciDatabase by passing an Android Context from its provider to the module's
 * provideMediciDatabase method. This factory keeps no instance, so each get() calls that method
 * again. Whether a single database is shared depends on the module or on how this factory is used.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.MediciDatabase;

public final class RoomModule_ProvidesMediciDatabaseFactory implements Factory<MediciDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvidesMediciDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RoomModule_ProvidesMediciDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvidesMediciDatabaseFactory(module, contextProvider);
  }

  /**
   * Direct form for a caller that already holds a Context; a null database from the module throws
   * NullPointerException.
   */
  public static MediciDatabase providesMediciDatabase(RoomModule instance, Context context) {
    MediciDatabase database = instance.provideMediciDatabase(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(database);
    return database;
  }

  @Override
  public MediciDatabase get() {
    // The Context is resolved only when a database is requested.
    return providesMediciDatabase(module, contextProvider.get());
  }
}
