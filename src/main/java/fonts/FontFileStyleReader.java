package fonts;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * Reads weight and italic of the font file entries of a font family resource.
 */
public final class FontFileStyleReader implements FontStyleReader {
    public final Object owner;

    public FontFileStyleReader(Object owner) {
        this.owner = owner;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}
