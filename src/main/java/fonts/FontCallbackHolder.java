package fonts;

import androidx.core.content.res.FontResourcesParserCompat;

import z.k_2;

/**
 * Reads weight and italic of the font file entries of a font family resource.
 */
public final class FontCallbackHolder implements k_2 {
    public final Object owner;

    public FontCallbackHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public int c(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean f(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}
