package z;

/**
 * Reads the weight and the italic flag of a font candidate.
 */
public interface k_2 {
    int c(Object font);

    boolean f(Object font);
}
