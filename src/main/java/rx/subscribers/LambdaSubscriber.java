/*
 * Adapts four callbacks into a Reactive Streams subscriber that can also be cancelled and
 * disposed. The object is itself the AtomicReference holding the upstream Subscription, and
 * SubscriptionHelper.CANCELLED in that slot marks it as terminated or disposed; onNext, onComplete
 * and onError all check the slot first. A failure in the onNext or onSubscribe callback cancels
 * upstream and is passed to onError. A failure in the onComplete or onError callback goes to
 * RxJavaPlugins.onError, so only fatal errors are thrown back to the publisher.
 */
package rx.subscribers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import app.functional.ThrowingConsumer;
import app.functional.VoidAction;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import io.reactivex.rxjava3.disposables.Disposable;

import org.reactivestreams.Subscription;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {
   private static final long serialVersionUID = -7251123623727029452L;
   final VoidAction onComplete;
   final ThrowingConsumer<? super Throwable> onError;
   final ThrowingConsumer<? super T> onNext;
   final ThrowingConsumer<? super Subscription> onSubscribe;

   public LambdaSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, VoidAction onComplete, ThrowingConsumer<? super Subscription> onSubscribe) {
      this.onNext = onNext;
      this.onError = onError;
      this.onComplete = onComplete;
      this.onSubscribe = onSubscribe;
   }

   public void cancel() {
      SubscriptionHelper.cancel(this);
   }

   public void dispose() {
      this.cancel();
   }

   /**
    * Forwards to the stored upstream, so it must only be called after onSubscribe has set the
    * slot.
    */
   public void request(long n) {
      this.get().request(n);
   }

   public boolean isDisposed() {
      boolean disposed;
      if (this.get() == SubscriptionHelper.CANCELLED) {
         disposed = true;
      } else {
         disposed = false;
      }

      return disposed;
   }

   public void onComplete() {
      if (this.get() != SubscriptionHelper.CANCELLED) {
         // Marked before the callback runs, so a later terminal signal is ignored or sent to
         // RxJavaPlugins.
         this.lazySet(SubscriptionHelper.CANCELLED);

         try {
            this.onComplete.run();
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
         }
      }

   }

   public void onError(Throwable throwable) {
      if (this.get() != SubscriptionHelper.CANCELLED) {
         // The slot is marked before the callback runs, for the same reason as in onComplete.
         this.lazySet(SubscriptionHelper.CANCELLED);

         try {
            this.onError.accept(throwable);
         } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // Keeps both the original error and the callback's own failure in one exception.
            RxJavaPlugins.onError(new CompositeException(throwable, inner));
         }
      } else {
         // An error that arrives after termination cannot reach the callback, so it is reported
         // globally rather than lost.
         RxJavaPlugins.onError(throwable);
      }

   }

   public void onNext(T t) {
      if (!this.isDisposed()) {
         try {
            this.onNext.accept(t);
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Upstream is cancelled directly without marking the slot, so the onError call below
            // still finds it open and delivers the error to the callback.
            this.get().cancel();
            this.onError(e);
         }
      }

   }

   public void onSubscribe(Subscription s) {
      // Only the first subscription is stored; SubscriptionHelper rejects any later one, and the
      // callback does not run for it.
      if (SubscriptionHelper.setOnce(this, s)) {
         try {
            // The callback receives this wrapper rather than the raw upstream, so its requests and
            // cancels pass through here.
            this.onSubscribe.accept(this);
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.cancel();
            this.onError(e);
         }
      }

   }
}
