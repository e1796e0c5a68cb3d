package o4;

/** Marks a lazy value that is not computed yet. */
public final class k_2 {
   public static final k_2 a = new k_2();

   private k_2() {
   }
}
