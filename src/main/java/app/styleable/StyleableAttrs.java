/*
 * Holds one public array of twelve int ids, shared by every reader; its entries can still be
 * written, so a change made through one reader is seen by all.
 */
package app.styleable;

public abstract class StyleableAttrs {
    public static final int[] attrs =
            {
                    16842948,
                    16842987,
                    16842993,
                    2130968982,
                    2130968983,
                    2130968984,
                    2130968985,
                    2130968986,
                    2130969126,
                    2130969396,
                    2130969452,
                    2130969463
            };
}
