// Replacement for androidx.room.RxRoom of room-rxjava2 (not served here), written for the generated
// DAOs in data/room: an Observable that runs a query when subscribed and again each time Room's
// InvalidationTracker reports a change to one of the named tables.
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RxRoom {
  /** Emitted to re-run the query; its value carries no meaning. */
  private static final Object NOTHING = new Object();

  private RxRoom() {
  }

  /**
   * Runs callable on the database's query executor (its transaction executor when inTransaction)
   * at subscription and after each change to tableNames. A null result emits nothing.
   */
  public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
    final Scheduler scheduler = Schedulers.from(executor);
    final Maybe<T> query = Maybe.fromCallable(callable);
    return createObservable(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .concatMapMaybe(signal -> query);
  }

  /** One signal at subscription, then one for each change to the tables, until disposed. */
  private static Observable<Object> createObservable(final RoomDatabase database, final String... tableNames) {
    return Observable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(NOTHING);
        }
      };
      if (!emitter.isDisposed()) {
        database.getInvalidationTracker().addObserver(observer);
        emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      }
      if (!emitter.isDisposed()) {
        emitter.onNext(NOTHING);
      }
    });
  }
}
