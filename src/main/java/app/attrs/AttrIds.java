/*
 * Keeps two public static int arrays of ids in a class that cannot be instantiated.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] chipAttrIds = {2130969116, 2130969476};
    public static final int[] themeAttrIds = {16842931, 2130969127, 2130969128, 2130969129, 2130969178, 2130969188, 2130969189};
}
