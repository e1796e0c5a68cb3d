package o4;

/** A value that may be computed when first asked for. */
public interface c_2 {
   Object getValue();
}
