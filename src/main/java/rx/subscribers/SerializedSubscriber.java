/*
 * Wraps a downstream Subscriber so its signals arrive one at a time, even when onNext, onError and
 * onComplete come from different threads. HalfSerializer uses this object's own integer value as
 * the gate and errors to hold a terminal failure. Downstream may request before the upstream
 * subscription exists. Those amounts accumulate in requested and are replayed by deferredSetOnce
 * once upstream is set.
 */
package rx.subscribers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SerializedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
   private static final long serialVersionUID = -4945028590049415624L;
   final Subscriber<? super T> downstream;
   final AtomicThrowable errors;
   volatile boolean done;
   final AtomicLong requested;
   final AtomicBoolean subscribed;
   final AtomicReference<Subscription> upstream;

   public SerializedSubscriber(Subscriber<? super T> downstream) {
      this.downstream = downstream;
      this.errors = new AtomicThrowable();
      this.requested = new AtomicLong();
      this.upstream = new AtomicReference<>();
      this.subscribed = new AtomicBoolean();
   }

   public void cancel() {
      // Once a terminal signal has set done, cancelling upstream is skipped.
      if (!this.done) {
         SubscriptionHelper.cancel(this.upstream);
      }

   }

   public void request(long n) {
      // A zero or negative amount breaks rule 3.9, so the stream is cancelled and failed instead
      // of forwarding the request.
      if (n <= 0L) {
         this.cancel();
         this.onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
      } else {
         SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
      }

   }

   public void onComplete() {
      this.done = true;
      HalfSerializer.onComplete(this.downstream, this, this.errors);
   }

   public void onError(Throwable t) {
      this.done = true;
      HalfSerializer.onError(this.downstream, t, this, this.errors);
   }

   public void onNext(T t) {
      HalfSerializer.onNext(this.downstream, t, this, this.errors);
   }

   public void onSubscribe(Subscription s) {
      // Downstream gets this wrapper before upstream is linked, so any request it makes inside its
      // onSubscribe is held in requested and applied by deferredSetOnce.
      if (this.subscribed.compareAndSet(false, true)) {
         this.downstream.onSubscribe(this);
         SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, s);
      } else {
         s.cancel();
         this.cancel();
         this.onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
      }

   }
}
