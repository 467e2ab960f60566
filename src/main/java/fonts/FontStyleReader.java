package fonts;

/**
 * Reads the weight and the italic flag of a font candidate.
 */
public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
