package attrs;

/**
 * Attribute arrays read by the edit text helper.
 */
public final class Styleables {
    public static final int[] editTextAttrs = androidx.appcompat.R.styleable.AppCompatTextView;
}
