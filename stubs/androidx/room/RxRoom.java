// Stand-in for androidx.room.RxRoom of room-rxjava2, which is not served here. Only the member the
// project's DAO code calls: createSingle runs the query Callable on each subscription.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
