/*
 * Computes a value on first read and shares it between threads. Several threads may run the
 * initializer at once, but only the first result swapped in by compare-and-set is kept, and every
 * caller returns that result. After a successful swap the initializer is cleared. A thread that
 * then finds the initializer null skips computing and reads the published value.
 */
package o4;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy implements Lazy<Object>, Serializable {
   public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "value");
   public volatile Function0<Object> initializer;
   public volatile Object value;

   public SafePublicationLazy(Function0<Object> initializer) {
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public final Object getValue() {
      Object v = this.value;
      if (v != UNINITIALIZED_VALUE.INSTANCE) {
         return v;
      } else {
         Function0<Object> producer = this.initializer;
         if (producer != null) {
            Object result = producer.invoke();
            // Publish the computed value only if no other thread has published one yet.
            do {
               // The swap succeeds only while the value is still the uninitialized marker, so a
               // value that is already published is never overwritten.
               if (valueUpdater.compareAndSet(this, UNINITIALIZED_VALUE.INSTANCE, result)) {
                  this.initializer = null;
                  return result;
               }
            } while (valueUpdater.get(this) == UNINITIALIZED_VALUE.INSTANCE);
         }

         // Reached when another thread published first: the winner's value is returned and this
         // thread's result is dropped.
         return this.value;
      }
   }

   @Override
   public final boolean isInitialized() {
      return this.value != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public final String toString() {
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
