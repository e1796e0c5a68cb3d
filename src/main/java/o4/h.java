package o4;

import B4.a_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class h implements c_2, Serializable {
   public static final AtomicReferenceFieldUpdater c = AtomicReferenceFieldUpdater.newUpdater(h.class, Object.class, "b");
   public volatile a_2 a;
   public volatile Object b;

   public h(a_2 initializer) {
      this.a = initializer;
      this.b = k_2.a;
   }

   @Override
   public final Object getValue() {
      Object v = this.b;
      if (v != k_2.a) {
         return v;
      } else {
         a_2 producer = this.a;
         if (producer != null) {
            Object result = producer.invoke();
            // Publish the computed value only if no other thread has published one yet.
            do {
               if (c.compareAndSet(this, k_2.a, result)) {
                  this.a = null;
                  return result;
               }
            } while (c.get(this) == k_2.a);
         }

         return this.b;
      }
   }

   @Override
   public final String toString() {
      return this.b != k_2.a ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
