package androidx.activity;

/**
 * The screens' delayed tasks, under the name they post them with; see {@link b_2} for the kinds.
 */
public class ActivityHolder extends b_2 {
    public ActivityHolder(int kind, Object b) {
        super(kind, b);
    }
}
